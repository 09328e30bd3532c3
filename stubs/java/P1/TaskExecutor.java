// Stand-in for the tasks library's main-thread executor.
package P1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

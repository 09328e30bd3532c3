// Stand-in for the HTTP dispatcher's rejected-task handler: logs the refused task and drops it.
package h4;

import android.util.Log;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class a_2 implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        Log.w("Dispatcher", "Task refused: " + task);
    }
}

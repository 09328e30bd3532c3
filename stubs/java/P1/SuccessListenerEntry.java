// Stand-in for a task's success listener: the callback and the executor it runs on.
package P1;

import java.util.function.Consumer;

public final class SuccessListenerEntry {
    public final TaskExecutor executor;
    public final Consumer<Object> callback;

    public SuccessListenerEntry(TaskExecutor executor, Consumer<Object> callback) {
        this.executor = executor;
        this.callback = callback;
    }
}

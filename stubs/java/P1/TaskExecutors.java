// Stand-in for the tasks library's executors.
package P1;

public final class TaskExecutors {
    public static final TaskExecutor mainExecutor = new TaskExecutor();
}

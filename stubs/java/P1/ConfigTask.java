// Stand-in for the task of the remote-config library: once completed by f, each queued listener
// gets the result on its executor.
package P1;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConfigTask {
    public final ConcurrentLinkedQueue<SuccessListenerEntry> listenerQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean complete;
    private volatile Object result;

    public void f(Object result) {
        this.result = result;
        complete = true;
        notifyListeners();
    }

    public void notifyListeners() {
        SuccessListenerEntry entry;
        while (complete && (entry = listenerQueue.poll()) != null) {
            SuccessListenerEntry listener = entry;
            listener.executor.execute(() -> listener.callback.accept(result));
        }
    }
}

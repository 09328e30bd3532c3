/*
 * Puts two already formatted totals into the traffic view, received after a down arrow and sent
 * after an up arrow. Because this is view work, it belongs on the main thread.
 */
package G0;

import com.jaldalio.a360vpn.MainActivity;

/** Shows formatted received and sent byte counts. */
public final class UiTask implements Runnable {
    private final MainActivity activity;
    private final String rx;
    private final String tx;

    public UiTask(MainActivity activity, String rx, String tx, int kind) {
        this.activity = activity;
        this.rx = rx;
        this.tx = tx;
    }

    @Override
    public void run() {
        activity.binding.tvTraffic.setText("\u2193 " + rx + "   \u2191 " + tx);
    }
}

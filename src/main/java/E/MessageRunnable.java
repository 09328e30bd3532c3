/*
 * Writes a status line into the status view, then calls refreshLabels, which sets the connect
 * button text and rewrites the same view from VpnManager.status. Because it touches views, it must
 * run on the main thread.
 */
package E;

import com.jaldalio.a360vpn.MainActivity;

/** Shows a tunnel status line on the main screen. */
public final class MessageRunnable implements Runnable {
    private final MainActivity activity;
    private final String message;

    public MessageRunnable(MainActivity activity, int kind, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.binding.tvStatus.setText(message);
        activity.refreshLabels();
    }
}

/*
 * Updates the traffic display and then reposts itself on the activity's main handler every 1000 ms
 * while the tunnel runs. Once VpnManager reports it stopped, one last update happens and the
 * rescheduling ends.
 */
package C;

import B3.VpnManager;

import com.jaldalio.a360vpn.MainActivity;

/** Reads the traffic once a second while the tunnel runs. */
public final class StatsRunnable implements Runnable {
    private final MainActivity activity;

    public StatsRunnable(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateTrafficStats();
        if (VpnManager.isRunning()) {
            activity.mainHandler.postDelayed(this, 1000);
        }
    }
}

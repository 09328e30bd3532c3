/*
 * Routes clicks on the main screen by kind. The pickers save a list position and refresh the
 * profile. The connect button stops a running tunnel or starts one, after checks for a login and
 * an interstitial ad. The add-time button shows a reward ad and extends the saved timer target.
 */
package g3;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import B3.VpnManager;

import com.jaldalio.a360vpn.MainActivity;
import com.jaldalio.a360vpn.R;
import com.jaldalio.a360vpn.service.VPNService;

import org.json.JSONArray;

/** Clicks of the main screen: 0 server picker, 1 network picker, 2 connect button, 3 add-time button. */
public final class ButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                pick(activity.serverStore.getServers(), "SERVER_POSITION");
                break;
            case 1:
                pick(activity.serverStore.getNetworks(), "NETWORK_POSITION");
                break;
            case 2:
                // A running tunnel is stopped by sending STOP to the service, not by calling it
                // directly.
                if (VpnManager.isRunning()) {
                    activity.startService(new Intent(activity, VPNService.class).setAction(VPNService.STOP));
                } else if (activity.needsManualLogin() && activity.settings.prefs.getString("username_key", "").isEmpty()) {
                    Toast.makeText(activity, R.string.login_required, Toast.LENGTH_SHORT).show();
                } else if (activity.firstInterstitialAd != null) {
                    // startVpnTunnel is handed to the ad's show call instead of being called here.
                    activity.firstInterstitialAd.show(activity, activity::startVpnTunnel);
                } else {
                    activity.startVpnTunnel();
                }
                break;
            default:
                if (activity.rewardAd == null) {
                    Toast.makeText(activity, R.string.ad_not_ready, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.rewardAd.show(activity, () -> {
                    // The reward adds an hour to the later of the saved target and now, within the window.
                    long now = System.currentTimeMillis();
                    long base = Math.max(activity.settings.prefs.getLong("timer_launch", 0), now);
                    // Example with a one-hour hourMs and a window of 2.5 h: a saved target 2 h
                    // ahead gives base = now+2h, and base+1h = now+3h is capped to now+2.5h. A
                    // target in the past gives base = now and a target of now+1h.
                    long target = Math.min(base + activity.hourMs, now + activity.maxTimerWindowMs);
                    activity.settings.prefs.edit().putLong("timer_launch", target).apply();
                    activity.startCountdown();
                });
        }
    }

    private void pick(JSONArray entries, String key) {
        // No stored list means no dialog.
        if (entries == null) {
            return;
        }
        String[] names = new String[entries.length()];
        for (int i = 0; i < names.length; i++) {
            // optString gives "" for an entry without Name, so that row is blank instead of
            // failing.
            names[i] = entries.optJSONObject(i).optString("Name");
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            // Only the index is saved; Session.refresh looks the entry up by this index in the
            // stored array.
            activity.settings.prefs.edit().putInt(key, which).apply();
            // The refresh must run before the views are redrawn so they read the newly selected
            // entry.
            activity.session.refresh(activity);
            activity.refreshServerViews();
        }).show();
    }
}

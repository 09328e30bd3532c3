/*
 * Receives results by kind. Kind 3 is the VPN consent outcome and starts the tunnel on approval.
 * Every other kind expects a JSONObject and saves and shows its update value. handleAction passes
 * the saved credentials on to the bound service.
 */
package g3;

import android.app.Activity;
import android.app.Instrumentation;

import com.jaldalio.a360vpn.MainActivity;
import com.jaldalio.a360vpn.R;

import org.json.JSONObject;

import java.util.Locale;
import java.util.function.Consumer;

/** Results for the main screen: 0 and 4 remote config, 3 VPN consent, 2 credentials for the service. */
public final class ResultCallback implements Consumer<Object> {
    private final MainActivity activity;
    private final int kind;

    public ResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (kind == 3) {
            // Only RESULT_OK starts the tunnel; a refused consent ends with nothing shown.
            if (((Instrumentation.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                activity.startVpnTunnel();
            }
            return;
        }
        // The result must be a JSONObject for every kind but 3; a missing update key shows and
        // saves 0.0.
        String update = ((JSONObject) result).optString("update", "0.0");
        activity.settings.putString("update", update);
        activity.binding.tvVersion.setText(String.format(Locale.ENGLISH, activity.getString(R.string.m_v), update));
    }

    /** Hands the saved username and password and the action to the bound tunnel service. */
    public void handleAction(String action) {
        // Before vpnConnection has connected, this does nothing.
        if (activity.vpnService != null) {
            activity.vpnService.handleAction(activity.settings.prefs.getString("username_key", ""),
                    activity.settings.prefs.getString("password_key", ""), action);
        }
    }
}

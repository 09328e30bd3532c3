/*
 * Keeps the selected server's fields in a separate Session prefs file, so VPNService can read them
 * without the server list. refresh copies them from the stored list at SERVER_POSITION, and the
 * getters derive the engine type and the login rule from that copy.
 */
package g3;

import android.content.Context;

import app.delegate.SettingsStore;

import org.json.JSONObject;

/** Profile of the selected server, copied from its list entry. */
public final class Session {
    public final SettingsStore prefs;

    public Session(Context context) {
        prefs = new SettingsStore(context.getSharedPreferences("Session", Context.MODE_PRIVATE));
    }

    /** Copies the selected entry of the stored list; flags it lacks read as false. */
    public void refresh(MainBaseActivity activity) {
        // The index comes from the main settings, default 0. An index past the end gives null and
        // leaves the saved profile as it was.
        JSONObject server = activity.serverStore.getServers().optJSONObject(activity.settings.prefs.getInt("SERVER_POSITION", 0));
        if (server == null) {
            return;
        }
        // The opt defaults apply: missing strings are saved as "" and missing flags as false.
        prefs.prefs.edit()
                .putString("ServerIP", server.optString("ServerIP"))
                .putString("SelectType", server.optString("SelectType"))
                .putString("ClientCert", server.optString("ClientCert"))
                .putBoolean("isAutoLogIn", server.optBoolean("isAutoLogIn"))
                .putBoolean("data_compression", server.optBoolean("data_compression"))
                .apply();
    }

    public String getSelectType() {
        String type = MainBaseActivity.normalizeType(prefs.prefs.getString("SelectType", ""));
        // UDP maps to the Hysteria v1 constant and V2Ray to its own name; anything else is
        // prefixed, so "ssh" gives SERVER_TYPE_SSH and an empty type gives SERVER_TYPE_.
        switch (type) {
            case "UDP":
                return "SERVER_TYPE_UDP_HYSTERIA_V1";
            case "V2Ray":
                return "SERVER_TYPE_V2RAY";
            default:
                return "SERVER_TYPE_" + type;
        }
    }

    /** Google DNS is the fallback until the user turns it off in the settings. */
    public boolean getDefaultDnsFallback() {
        return true;
    }

    public String getClientCert() {
        return prefs.prefs.getString("ClientCert", "");
    }

    public String getServerIP() {
        return prefs.prefs.getString("ServerIP", "");
    }

    /** Same rule as the main screen's needsManualLogin, for the service. */
    public boolean needsManualLogin() {
        // A profile that was never refreshed has no type and no isAutoLogIn, so it asks for
        // credentials.
        return !"SERVER_TYPE_V2RAY".equals(getSelectType()) && !prefs.getBoolean("isAutoLogIn", false);
    }
}

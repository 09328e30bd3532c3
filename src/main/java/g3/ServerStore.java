/*
 * Keeps the Servers and Networks arrays as JSON text in the ServerList prefs. store replaces both
 * together, and the getters parse the text again on each call, so callers always get a new array.
 */
package g3;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The last server list received, kept in its own prefs file so it survives a restart. */
public final class ServerStore {
    private final SharedPreferences prefs;

    public ServerStore(Context context) {
        prefs = context.getSharedPreferences("ServerList", Context.MODE_PRIVATE);
    }

    /** Stores both arrays of a list; throws when either is missing. */
    public void store(JSONObject list) throws JSONException {
        // Both getJSONArray calls run before apply, so if the second throws, the editor is dropped
        // and the old list stays whole.
        prefs.edit().putString("Servers", list.getJSONArray("Servers").toString())
                .putString("Networks", list.getJSONArray("Networks").toString()).apply();
    }

    public JSONArray getServers() {
        return read("Servers");
    }

    public JSONArray getNetworks() {
        return read("Networks");
    }

    /**
     * Returns null both when nothing has been stored and when the stored text no longer parses.
     */
    private JSONArray read(String key) {
        try {
            String json = prefs.getString(key, null);
            return json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }
}

/*
 * Wraps a SharedPreferences file with typed getters and one-call setters, and leaves the raw prefs
 * public for reads the wrapper lacks.
 */
package app.delegate;

import android.content.SharedPreferences;

/** Settings over a SharedPreferences file; reads go straight to {@link #prefs}. */
public final class SettingsStore {
    public final SharedPreferences prefs;

    public SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply changes the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

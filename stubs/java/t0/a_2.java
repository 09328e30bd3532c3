// Stand-in for the editor of EncryptedSharedPreferences.
package t0;

import android.content.SharedPreferences;

public final class a_2 {
    private final b_2 store;
    private final SharedPreferences.Editor editor;

    a_2(b_2 store, SharedPreferences.Editor editor) {
        this.store = store;
        this.editor = editor;
    }

    public void putBoolean(String name, boolean value) {
        // Booleans and ints are sealed as their text, so getString can read them back;
        // EncryptedSharedPreferences stores each value with its type.
        putString(name, String.valueOf(value));
    }

    public void putInt(String name, int value) {
        putString(name, String.valueOf(value));
    }

    public void putString(String name, String value) {
        // A null value removes the entry, as in SharedPreferences.
        editor.putString(name, value == null ? null : store.seal(value));
    }

    public void apply() {
        editor.apply();
    }
}

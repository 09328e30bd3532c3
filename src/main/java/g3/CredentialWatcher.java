/*
 * Saves the edited text to the settings after every change: kind 0 under username_key, any other
 * kind under password_key, the keys the connect button and ResultCallback read.
 */
package g3;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaldalio.a360vpn.MainActivity;

/** Saves the username (0) or password (1) as it is typed. */
public final class CredentialWatcher implements TextWatcher {
    private final MainActivity activity;
    private final int kind;

    public CredentialWatcher(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        activity.settings.putString(kind == 0 ? "username_key" : "password_key", s.toString());
    }
}

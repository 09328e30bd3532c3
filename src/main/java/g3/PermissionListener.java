/*
 * Writes the notification permission result to the debug log.
 */
package g3;

import android.util.Log;

import java.util.function.Consumer;

/** Logs whether the notification permission was granted. */
public final class PermissionListener implements Consumer<Boolean> {
    @Override
    public void accept(Boolean granted) {
        Log.d("PermissionListener", "notification permission granted: " + granted);
    }
}

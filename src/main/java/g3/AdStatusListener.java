/*
 * Writes each banner load outcome to the debug log and does nothing else.
 */
package g3;

import android.util.Log;

import java.util.function.Consumer;

/** Logs the banner's load result. */
public final class AdStatusListener implements Consumer<String> {
    @Override
    public void accept(String result) {
        Log.d("AdStatusListener", "banner: " + result);
    }
}

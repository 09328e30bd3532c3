/*
 * Logs a failed consent request and clears the in-progress flag; the static end method is shared
 * with ConsentInfoListener.
 */
package j3;

import android.util.Log;

import java.util.function.Consumer;

/** The consent request failed: logged, and the request ends. */
public final class ConsentFormListener implements Consumer<String> {
    private final z3.AppState appState;

    public ConsentFormListener(z3.AppState appState) {
        this.appState = appState;
    }

    @Override
    public void accept(String error) {
        Log.w("Consent", "consent request failed: " + error);
        end(appState);
    }

    static void end(z3.AppState appState) {
        // The flag is cleared under the state's own lock, so code that checks it under that lock
        // sees a consistent value.
        synchronized (appState.consentState.lock) {
            appState.consentState.requestInProgress = false;
        }
    }
}

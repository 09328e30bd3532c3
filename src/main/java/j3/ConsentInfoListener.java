/*
 * Ends the consent request once the consent information has arrived, using the same flag reset as
 * a failure.
 */
package j3;

import android.app.Activity;

/** The consent information arrived; no form is needed, so the request ends. */
public final class ConsentInfoListener implements Runnable {
    private final z3.AppState appState;

    public ConsentInfoListener(z3.AppState appState, Activity activity) {
        this.appState = appState;
    }

    @Override
    public void run() {
        ConsentFormListener.end(appState);
    }
}

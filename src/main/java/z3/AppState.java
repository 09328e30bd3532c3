/*
 * Eagerly created singleton holding one shared SessionStats and a settable consent state.
 */
package z3;

/** App-wide state: the consent state of this start and the shared session statistics. */
public final class AppState {
    private static final AppState instance = new AppState();
    private final SessionStats stats = new SessionStats();
    public I1.ConsentState consentState;

    public static AppState instance() {
        return instance;
    }

    /**
     * Returns the live stats object, not a copy, so every holder sees the same changes.
     */
    public SessionStats snapshot() {
        return stats;
    }
}

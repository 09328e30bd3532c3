// Stand-in for the consent SDK's provider of the consent state.
package I1;

public final class ConsentProvider {
    private final ConsentState state;

    ConsentProvider(ConsentHelper helper) {
        state = new ConsentState(helper);
    }

    public ConsentState get() {
        return state;
    }
}

// Stand-in for the consent SDK's consent information.
package I1;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean requestInProgress;
    public final ConsentHelper helper;

    ConsentState(ConsentHelper helper) {
        this.helper = helper;
    }
}

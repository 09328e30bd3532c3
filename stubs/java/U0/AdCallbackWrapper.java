// Stand-in for the ads SDK's ad request, built from a request builder.
package U0;

public final class AdCallbackWrapper {
    public final A.RequestBuilder builder;

    public AdCallbackWrapper(A.RequestBuilder builder) {
        this.builder = builder;
    }
}

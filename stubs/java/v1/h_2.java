// Stand-in for a Play services remote call.
package v1;

public interface h_2 {
    void k(Object client, Object completionSource);
}

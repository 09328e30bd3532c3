// Stand-in for a menu provider entry of androidx core.
package a0;

public final class B_2 {
    public interface Provider {
        boolean p();
    }

    public final Provider a;

    public B_2(Provider provider) {
        a = provider;
    }
}

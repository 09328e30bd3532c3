// Stand-in for the key-spec helper of androidx.security.
package t0;

public final class c_2 {
    public static I1.y_2 a(E.d_2 keyConfig) {
        return new I1.y_2(keyConfig.key, keyConfig.c);
    }
}

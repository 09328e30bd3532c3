// Stand-in for the key spec of androidx.security: the key and its alias.
package I1;

import javax.crypto.SecretKey;

public final class y_2 {
    public final SecretKey a;
    public final String b;

    public y_2(SecretKey key, String alias) {
        a = key;
        b = alias;
    }
}

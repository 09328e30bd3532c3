// Stand-in for the key spec of androidx.security: the key and its alias.
package I1;

import javax.crypto.SecretKey;

public final class y_2 {
    public final SecretKey key;
    public final String alias;

    public y_2(SecretKey key, String alias) {
        this.key = key;
        this.alias = alias;
    }
}

// Stand-in for the Play services binder proxy base: the remote binder b and its token d.
package G1;

import android.os.IBinder;

public class a_2 {
    public final IBinder b;
    public final String d;

    public a_2(IBinder remote, String token) {
        b = remote;
        d = token;
    }
}

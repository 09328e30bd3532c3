// Stand-in for a Play services service proxy.
package y1;

import android.os.IBinder;

public class a_2 extends G1.a_2 {
    public a_2(IBinder remote, String token) {
        super(remote, token);
    }
}

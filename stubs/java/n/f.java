// Stand-in for the app-compat cascading menu popup.
package n;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class f {
    public final Handler q = new Handler(Looper.getMainLooper());
    /** The shown submenus, as e_2 entries. */
    public final ArrayList s = new ArrayList();
}

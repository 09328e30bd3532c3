// Stand-in for the app-compat menu builder's callback.
package n;

import android.view.MenuItem;

public interface j_2 {
    boolean h(l_2 menu, MenuItem item);

    void i(l_2 menu);
}

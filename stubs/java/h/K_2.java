// Stand-in for the toolbar action bar's item-selected listener.
package h;

import android.view.Window;

public final class K_2 implements o.d1_2 {
    /** The action bar, with the window callback b. */
    public static final class Bar {
        public Window.Callback b;
    }

    public final Bar a = new Bar();
}

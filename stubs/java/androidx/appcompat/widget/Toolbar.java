// Stand-in for the app-compat toolbar.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    /** The menu host, with its menu providers (a0.B_2) in b. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    }

    public final MenuHost Q = new MenuHost();
    public o.d1_2 S;
}

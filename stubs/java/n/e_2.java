// Stand-in for a shown submenu of the cascading popup.
package n;

public class e_2 {
    public final l_2 b;

    public e_2(l_2 menu) {
        b = menu;
    }
}

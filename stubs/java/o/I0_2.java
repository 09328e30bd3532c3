// Stand-in for the app-compat menu item hover listener.
package o;

public interface I0_2 {
    void n(n.l_2 menu, n.n_2 item);

    void f(n.l_2 menu, n.n_2 item);
}

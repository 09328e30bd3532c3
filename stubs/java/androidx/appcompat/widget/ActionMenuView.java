// Stand-in for the app-compat action menu view.
package androidx.appcompat.widget;

public class ActionMenuView {
    public o.o_2 K;
    public n.j_2 F;
}

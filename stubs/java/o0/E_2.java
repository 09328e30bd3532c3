// Stand-in for RecyclerView's layout manager, over a plain ViewGroup.
package o0;

import android.view.View;
import android.view.ViewGroup;

public class E_2 {
    private final ViewGroup group;
    public int o; // the height

    public E_2(ViewGroup group) {
        this.group = group;
    }

    public int D() {
        return group.getPaddingBottom();
    }

    public View u(int index) {
        return group.getChildAt(index);
    }

    public int G() {
        return group.getPaddingTop();
    }
}

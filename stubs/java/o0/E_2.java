// Stand-in for RecyclerView's layout manager, over a plain ViewGroup.
package o0;

import android.view.View;
import android.view.ViewGroup;

public class E_2 {
    public final ViewGroup r;
    public int o; // the height

    public E_2(ViewGroup r) {
        this.r = r;
    }

    public int D() {
        return r.getPaddingBottom();
    }

    public View u(int index) {
        return r.getChildAt(index);
    }

    public int G() {
        return r.getPaddingTop();
    }
}

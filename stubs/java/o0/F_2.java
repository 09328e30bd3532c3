// Stand-in for RecyclerView's layout params: margins plus the decoration insets b.
package o0;

import android.graphics.Rect;
import android.view.ViewGroup;

public class F_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public F_2(int width, int height) {
        super(width, height);
    }
}

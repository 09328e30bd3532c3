// Stand-in for RecyclerView's view-bounds callback.
package o0;

import android.view.View;

public interface e0_2 {
    int d();

    int e(View view);

    View g(int index);

    int j();

    int l(View view);
}

// Stand-in for the view-binding library's view lookup.
package a;

import android.view.View;

public final class ViewFinder {
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}

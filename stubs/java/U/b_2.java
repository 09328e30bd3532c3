// Stand-in for androidx.customview's saved state, over the framework's AbsSavedState.
package U;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class b_2 extends AbsSavedState {
    public b_2(Parcel in, ClassLoader loader) {
        super(in, loader);
    }

    public b_2(Parcelable superState) {
        super(superState);
    }
}

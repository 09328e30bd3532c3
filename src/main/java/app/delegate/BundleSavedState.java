/*
 * Saves a view's superclass state together with one extra Bundle. writeToParcel writes the parent
 * state and then the bundle, and the Parcel constructor reads them back in that same order.
 */
package app.delegate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state that carries an extra Bundle. */
public final class BundleSavedState extends U.b_2 {
    public static final Parcelable.Creator<BundleSavedState> CREATOR =
            new A.i(6);

    public Bundle bundle;

    public BundleSavedState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        // A null loader falls back to this class's own loader, so the bundle always has a loader
        // to resolve its contents with.
        bundle = in.readBundle(classLoader != null ? classLoader : BundleSavedState.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(bundle);
    }

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }
}

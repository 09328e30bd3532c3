// Stand-in for the shared parcel creator; kind 6, the only one used here, makes BundleSavedState.
package A;

import android.os.Parcel;
import android.os.Parcelable;
import app.delegate.BundleSavedState;

public final class i implements Parcelable.ClassLoaderCreator<BundleSavedState> {
    public i(int kind) {}

    @Override
    public BundleSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new BundleSavedState(in, loader);
    }

    @Override
    public BundleSavedState createFromParcel(Parcel in) {
        return new BundleSavedState(in, null);
    }

    @Override
    public BundleSavedState[] newArray(int size) {
        return new BundleSavedState[size];
    }
}

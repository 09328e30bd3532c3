// Stand-in for the Parcelable options a Play services call sends.
package w1;

import android.os.Parcelable;

public abstract class m_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

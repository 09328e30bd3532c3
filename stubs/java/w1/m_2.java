// Stand-in for the options a Play services call sends.
package w1;

import android.os.Parcelable;

public interface m_2 extends Parcelable {
}

// Stand-in for a Play services ads event sink.
package com.google.android.gms.internal.ads;

public interface ZD {
    void u1(Object event);
}

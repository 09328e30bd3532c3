// Stand-in for a Play services ads result callback.
package com.google.android.gms.internal.ads;

public interface vy {
    void m(Object value);

    void z(Throwable failure);
}

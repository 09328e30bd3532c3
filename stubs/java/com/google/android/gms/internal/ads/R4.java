// Stand-in for a Play services ads event: a value and its kind.
package com.google.android.gms.internal.ads;

public final class R4 {
    public final Object value;
    public final int kind;

    public R4(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}

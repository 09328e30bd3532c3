// Stand-in for a Play services ads failure event: a message and its kind.
package com.google.android.gms.internal.ads;

public final class Ry {
    public final String message;
    public final int kind;

    public Ry(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}

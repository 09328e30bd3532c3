// Stand-in for a Play services ads failure event: a message and its kind.
package com.google.android.gms.internal.ads;

public final class Ry {
    public final String a;
    public final int b;

    public Ry(String message, int kind) {
        a = message;
        b = kind;
    }
}

// Stand-in for the consent SDK's request parameters and their builder (b: under age of consent).
package com.google.android.gms.internal.ads;

public final class e0_2 {
    public boolean b;

    public e0_2(int kind) {}

    public e0_2(e0_2 builder) {
        b = builder.b;
    }
}

package com.google.android.gms.internal.ads;

import android.view.View;

/** View binding of the main screen: the bound views in the order of their ids. */
public final class el {
    public final View a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q;

    public el(View root, View a, View b, View c, View d, View e, View f, View g, View h, View i, View j,
            View k, View l, View m, View n, View o, View p, View q) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}

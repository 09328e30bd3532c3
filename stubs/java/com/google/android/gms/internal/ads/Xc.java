// Stand-in for the ads SDK's interstitial ad type, which the main screen declares but never loads.
package com.google.android.gms.internal.ads;

public final class Xc {}

/*
 * Immutable pair of received and sent totals, returned by MainBaseActivity.getOpenVpnTraffic.
 */
package com.google.android.gms.internal.ads;

/** Byte counts of a tunnel: received and sent. */
public final class ByteCounts {
    public final long rxBytes;
    public final long txBytes;

    public ByteCounts(long rxBytes, long txBytes) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }
}

/*
 * Process-wide rx/tx byte totals kept between successive traffic readings.
 */
package o4;

/** Device byte totals at the last traffic reading; zero until the first one. */
public final class TrafficCounters {
    public static long lastRxBytes;
    public static long lastTxBytes;
}

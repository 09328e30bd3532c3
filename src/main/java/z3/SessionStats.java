/*
 * Public tunnel counters; only the tx read takes the instance lock, other fields are accessed
 * directly.
 */
package z3;

/** Running flag, start time and byte counts of the tunnel session. */
public final class SessionStats {
    public boolean running;
    public long startTime;
    public long rxBytes;
    public long txBytes;

    public synchronized long getTxBytes() {
        return txBytes;
    }
}

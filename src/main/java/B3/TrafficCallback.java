/*
 * Listener for received and sent byte totals, fed by VpnManager.reportTraffic.
 */
package B3;

/** Receives the tunnel's byte counts. */
public interface TrafficCallback {
    void onTrafficUpdate(long in, long out);
}

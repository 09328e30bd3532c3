/*
 * Holds the tunnel status and running flag in static fields, so the service and the screens share
 * one state without references to each other. The service writes through setStatus, which logs the
 * line and then pushes it to every VpnCallback. Credential requests reach the same listeners. Byte
 * totals take a separate route, through reportTraffic, to the TrafficCallback list.
 */
package B3;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tunnel state shared by the service and the screens: status, running flag and listeners. */
public final class VpnManager {
    public static final ArrayList<VpnCallback> listeners = new ArrayList<>();
    private static final CopyOnWriteArrayList<TrafficCallback> trafficCallbacks = new CopyOnWriteArrayList<>();
    public static byte[] state;
    public static volatile String status = "DISCONNECTED";
    private static volatile boolean running;

    public static synchronized void addListener(VpnCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void registerCallback(TrafficCallback callback) {
        // addIfAbsent keeps one callback from being called twice when MainBaseActivity registers
        // again on a later service connect.
        trafficCallbacks.addIfAbsent(callback);
    }

    public static void unregisterCallback(TrafficCallback callback) {
        trafficCallbacks.remove(callback);
    }

    /** Pushes the current status to the listeners again. */
    public static void syncState(Context context) {
        // Loops over a copy taken under the class lock, so a listener that registers another
        // during its callback does not disturb the loop.
        for (VpnCallback listener : copy()) {
            listener.onStatusMessage(status);
        }
    }

    /** New status from the service: logged, then sent to every listener. */
    public static void setStatus(String message, boolean isRunning) {
        status = message;
        // running is set before the listeners are called, so a listener that reads isRunning, as
        // refreshLabels does, sees the new value.
        running = isRunning;
        l3.LogBuffer.entries.add(message);
        syncState(null);
    }

    /** Asks the listeners for a username and password. */
    public static void requestCredentials() {
        for (VpnCallback listener : copy()) {
            listener.onCredentialsRequired();
        }
    }

    public static boolean isRunning() {
        return running;
    }

    public static void reportTraffic(long rx, long tx) {
        // CopyOnWriteArrayList iterates a snapshot, so a callback that unregisters itself during
        // the loop causes no exception.
        for (TrafficCallback callback : trafficCallbacks) {
            callback.onTrafficUpdate(rx, tx);
        }
    }

    private static synchronized ArrayList<VpnCallback> copy() {
        return new ArrayList<>(listeners);
    }
}

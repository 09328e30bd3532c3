/*
 * Listener that VpnManager calls for every status change and credential request.
 */
package B3;

/** Receives the tunnel's status lines and its request for credentials. */
public interface VpnCallback {
    void onStatusMessage(String message);

    void onCredentialsRequired();
}

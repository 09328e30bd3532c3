/*
 * Runs as a started service. A START intent loads the selected server's profile; the service then
 * either builds the tunnel at once or reports AUTH and waits for credentials through handleAction.
 * A STOP intent closes the tunnel and ends the service. Every outcome is published through
 * VpnManager.setStatus, which is how the screens learn the state. The routes field keeps the last
 * computed set so a bound client can read it.
 */
package com.jaldalio.a360vpn.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import app.delegate.TaggedDelegate;

import B3.VpnManager;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Vector;

/**
 * Brings the tunnel up for the selected server and down again. The packet loop and the protocol
 * engines (SSH, DNS, UDP, V2Ray, OpenVPN) are not part of this build: once establish() returns the
 * tunnel counts as connected.
 */
public class VPNService extends VpnService {
    public static final String START = "com.jaldalio.a360vpn:startTunnel";
    public static final String STOP = "com.jaldalio.a360vpn:stopTunnel";
    public Vector<k3.IpRange> routes = new Vector<>();
    private ParcelFileDescriptor tunnel;
    private g3.Session session;

    public final class LocalBinder extends Binder {
        public final VPNService service = VPNService.this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE to drive the VPN, so that bind must get
        // VpnService's own binder; every other bind gets LocalBinder for access from inside the
        // app.
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent matches neither branch, so it only returns.
        String action = intent == null ? null : intent.getAction();
        if (START.equals(action)) {
            // A fresh Session on each START reads the profile last saved in the Session prefs.
            session = new g3.Session(this);
            if (session.needsManualLogin()) {
                // The AUTH status clears running, then the listeners are asked for credentials;
                // the tunnel waits for handleAction.
                VpnManager.setStatus("AUTH", false);
                VpnManager.requestCredentials();
            } else {
                establish();
            }
        } else if (STOP.equals(action)) {
            stopTunnel();
        }
        // START_NOT_STICKY: the system does not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    /** Credentials for a manual-login server; an empty username fails the login. */
    public void handleAction(String username, String password, String action) {
        if (TextUtils.isEmpty(username)) {
            // AUTH_FAILED clears running first, so stopTunnel skips its DISCONNECTED step and
            // AUTH_FAILED stays the last status.
            VpnManager.setStatus("AUTH_FAILED", false);
            stopTunnel();
        } else {
            establish();
        }
    }

    private void establish() {
        try {
            // Everything goes through the tunnel but the server itself.
            TaggedDelegate addresses = new TaggedDelegate(0);
            addresses.addEntry(new D0.Cidr("0.0.0.0", 0), true);
            addresses.addEntry(new D0.Cidr(session.getServerIP(), 32), false);
            routes = addresses.collectResults();
            // setSession labels the tunnel with the mapped server type, such as SERVER_TYPE_SSH.
            Builder builder = new Builder().setSession(session.getSelectType())
                    .addAddress(InetAddress.getByName("10.8.0.2"), 32);
            for (k3.IpRange route : routes) {
                builder.addRoute(InetAddress.getByName(route.toString().replaceAll("/.*", "")), route.prefix);
            }
            tunnel = builder.establish();
            // CONNECTED is reported as soon as establish returns. Any exception above, including a
            // server IP that does not resolve, ends in ERROR and stopTunnel.
            VpnManager.setStatus("CONNECTED", true);
        } catch (Exception e) {
            VpnManager.setStatus("ERROR " + e.getMessage(), false);
            stopTunnel();
        }
    }

    private void stopTunnel() {
        try {
            if (tunnel != null) {
                // Close errors are ignored, so the reference is always cleared and the service
                // still stops.
                tunnel.close();
            }
        } catch (IOException ignored) {}
        tunnel = null;
        // Only a running tunnel reports DISCONNECTED, so an ERROR or AUTH_FAILED set just before
        // stays visible; stopSelf runs either way.
        if (VpnManager.isRunning()) {
            VpnManager.setStatus("DISCONNECTED", false);
        }
        stopSelf();
    }
}

/*
 * Wires the main screen's shared pieces. It builds the settings wrapper over the default
 * preferences, the stored server list and the session profile, then forwards lifecycle events to
 * its own LifecycleRegistry. Activity results go to ResultRegistry first and reach the platform
 * only when unclaimed. Two ServiceConnections hold the OpenVPNService and VPNService instances
 * while bound, and the VPN connection also registers this activity for traffic updates. Subclasses
 * must be MainActivity and implement TrafficCallback, because the code casts this to both.
 */
package g3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.delegate.SettingsStore;

import com.google.android.gms.internal.ads.ByteCounts;
import com.jaldalio.a360vpn.MainActivity;
import com.jaldalio.a360vpn.R;
import com.jaldalio.a360vpn.service.OpenVPNService;
import com.jaldalio.a360vpn.service.VPNService;

import B3.VpnManager;

import java.util.concurrent.atomic.AtomicInteger;

/** Base of the main screen: lifecycle, activity results, settings, the server list and the two bound services. */
public abstract class MainBaseActivity extends Activity implements LifecycleOwner {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final c.ResultRegistry activityResultRegistry = new c.ResultRegistry(this);
    public SettingsStore settings;
    public Session session;
    public ServerStore serverStore;
    public final z3.SessionStats trafficStats = z3.AppState.instance().snapshot();
    public OpenVPNService openVpnService;
    public VPNService vpnService;

    public final ServiceConnection openVpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The instanceof check leaves the field null if some other binder arrives.
            if (binder instanceof OpenVPNService.LocalBinder) {
                openVpnService = ((OpenVPNService.LocalBinder) binder).service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Nulled on disconnect; getOpenVpnTraffic must wait for the next connect.
            openVpnService = null;
        }
    };

    public final ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof VPNService.LocalBinder) {
                vpnService = ((VPNService.LocalBinder) binder).service;
                // The cast requires the concrete activity to implement TrafficCallback. Because
                // VpnManager uses addIfAbsent, repeated connects register it only once.
                VpnManager.registerCallback((B3.TrafficCallback) MainBaseActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnService = null;
        }
    };

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(this));
        serverStore = new ServerStore(this);
        session = new Session(this);
        // The three stores exist before ON_CREATE reaches observers, so an observer may use them.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events are sent before super, the reverse of the setup events, so observers
        // react before the platform's own pause, stop or destroy work.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // dispatch returning false means no registered callback claimed this request code.
        if (!activityResultRegistry.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Byte counters of the OpenVPN engine. */
    public ByteCounts getOpenVpnTraffic() {
        // openVpnService is null before openVpnConnection connects and after it disconnects, so
        // call this only while bound.
        return new ByteCounts(openVpnService.rxBytes, openVpnService.txBytes);
    }

    /** Connect button and status text follow the tunnel state. */
    public void refreshLabels() {
        // Works only on a MainActivity, since the views live in its binding.
        MainActivity activity = (MainActivity) this;
        activity.binding.btnConnect.setText(VpnManager.isRunning() ? R.string.disconnect : R.string.connect);
        activity.binding.tvStatus.setText(VpnManager.status);
    }

    /** Server "SelectType" to one of OVPN, SSH, DNS, UDP, V2Ray, whatever its case. */
    public static String normalizeType(String type) {
        // Case-insensitive match returns the canonical spelling, so "ssh" gives SSH and "v2ray"
        // gives V2Ray; unknown text comes back unchanged, and null stays null.
        for (String known : new String[] {"OVPN", "SSH", "DNS", "UDP", "V2Ray"}) {
            if (known.equalsIgnoreCase(type)) {
                return known;
            }
        }
        return type;
    }
}

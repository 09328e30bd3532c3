/*
 * Hands its own instance to in-process clients through LocalBinder, with a new binder for each
 * bind. The counters are volatile, so a screen reading them on another thread sees the latest
 * totals written.
 */
package com.jaldalio.a360vpn.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** Bound service that holds the OpenVPN engine's byte counters; the engine itself is not part of this build. */
public class OpenVPNService extends Service {
    public volatile long rxBytes;
    public volatile long txBytes;

    public final class LocalBinder extends Binder {
        public final OpenVPNService service = OpenVPNService.this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }
}

/*
 * Robolectric tests of MainActivity against ListServer. launch starts the server, creates
 * VPNService and OpenVPNService and registers their binders so the activity's binds reach them,
 * builds the activity and waits for the first server's count. Tests click views, read TextViews
 * and feed started service intents to onStartCommand by hand. stop resets VpnManager's static
 * status and shuts the server down.
 */
package com.jaldalio.a360vpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import B3.VpnManager;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaldalio.a360vpn.service.*;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MockWebServer server;
    MainActivity act;
    VPNService vpn;
    OpenVPNService ovpn;

    @Before
    public void launch() throws Exception {
        server = ListServer.start();
        Application app = RuntimeEnvironment.getApplication();
        vpn = Robolectric.buildService(VPNService.class).create().get();
        ovpn = Robolectric.buildService(OpenVPNService.class).create().get();
        // A bind intent for VPNService is answered with vpn's own binder, so the activity talks to
        // this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VPNService.class), null, vpn.onBind(new Intent()));
        // The registered intent must match the activity's bind intent, action included.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, OpenVPNService.class)
                .setAction("net.openvpn.openvpn.BIND"), null, ovpn.onBind(new Intent()));
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the count of Singapore 1, the default server, which the list serves as 12/100.
        ListServer.await(() -> text(R.id.tvFreeLabel).startsWith("12"));
        // Drops services started during launch, so tests see only those their own clicks start.
        shadowOf(act).clearStartedServices();
    }

    @After
    public void stop() throws Exception {
        VpnManager.setStatus("DISCONNECTED", false);
        server.shutdown();
    }

    String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    void idle() {
        shadowOf(act.getMainLooper()).idle();
    }

    /**
     * Clicking a row opens a choice dialog; which is the item index clicked in the latest one.
     */
    void pick(View row, int which) {
        row.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void showsTheSelectedServerAndNetwork() {
        assertEquals("Singapore 1", text(R.id.serverName));
        assertEquals("12/100 online", text(R.id.tvFreeLabel));
        assertNotNull(((ImageView) act.findViewById(R.id.imgServerFlag)).getDrawable());
        assertEquals("Default", text(R.id.carrierName));
        assertEquals("Any carrier", text(R.id.tvCarrierInfo));
        assertNotNull(((ImageView) act.findViewById(R.id.imgCarrierFlag)).getDrawable());
        pick(act.binding.layoutServer, 1);
        pick(act.binding.layoutNetwork, 1);
        assertEquals("Tokyo 1", text(R.id.serverName));
        assertEquals("Mobile data", text(R.id.carrierName));
        // The login fields appear for Tokyo 1, which manualLoginNeedsAUsername shows needs a
        // username.
        assertEquals(View.VISIBLE, act.binding.layoutLogin.getVisibility());
    }

    @Test
    public void failedListShowsToastAndNoListShowsEmptyView() throws Exception {
        server.shutdown();
        // With the server down the fetch fails, while the stored list keeps Singapore 1 on screen.
        act.fetchServerList(true);
        ListServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(act.getString(R.string.check_server_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("Singapore 1", text(R.id.serverName));
        // Clearing the stored list makes the refresh show the empty layout instead of the content.
        act.getSharedPreferences("ServerList", 0).edit().clear().commit();
        act.refreshServerViews();
        assertEquals(View.VISIBLE, act.binding.layoutEmpty.getVisibility());
        assertEquals(View.GONE, act.binding.layoutContent.getVisibility());
    }

    @Test
    public void connectAsksConsentThenStartsAndStopsTheTunnel() {
        // A non-null prepare result means VPN consent is still needed, so connect starts that
        // intent for a result.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        act.binding.btnConnect.performClick();
        Intent consent = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("consent", consent.getAction());
        // Consent now counts as granted, so prepare returns null when the result arrives.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(act).receiveResult(consent, Activity.RESULT_OK, null);
        Intent start = shadowOf(act).getNextStartedService();
        assertEquals("com.jaldalio.a360vpn:startTunnel", start.getAction());
        // Services do not run by themselves here; the test hands the start intent to
        // onStartCommand.
        vpn.onStartCommand(start, 0, 1);
        idle();
        assertEquals("CONNECTED", text(R.id.tvStatus));
        // The whole IPv4 space minus one /32 gives 32 routes, as in AddressSetTest; the loop
        // checks that none covers 192.0.2.10.
        assertEquals(32, vpn.routes.size());
        // address gives the dotted IP as a number comparable with a route's bounds.
        long ip = new D0.Cidr("192.0.2.10", 32).address;
        for (k3.IpRange route : vpn.routes) {
            assertTrue(route.end().longValue() < ip || route.start().longValue() > ip);
        }
        // A second click while connected issues the stop request.
        act.binding.btnConnect.performClick();
        vpn.onStartCommand(shadowOf(act).getNextStartedService(), 0, 2);
        idle();
        assertFalse(VpnManager.isRunning());
        assertEquals("DISCONNECTED", text(R.id.tvStatus));
    }

    @Test
    public void consentRefusedStartsNothing() {
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        act.binding.btnConnect.performClick();
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(act).getNextStartedService());
    }

    @Test
    public void manualLoginNeedsAUsername() {
        ShadowVpnService.setPrepareResult(null);
        // Tokyo 1 is picked without a username, so connect stops at a toast.
        pick(act.binding.layoutServer, 1);
        act.binding.btnConnect.performClick();
        assertEquals(act.getString(R.string.login_required), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedService());
        // Starting the service anyway ends in AUTH_FAILED rather than a connection.
        vpn.onStartCommand(new Intent(VPNService.START), 0, 1);
        idle();
        assertEquals("AUTH_FAILED", text(R.id.tvStatus));
    }

    @Test
    public void showsTrafficOfTheSelectedType() {
        VpnManager.setStatus("CONNECTED", true);
        synchronized (act.trafficStats) {
            act.trafficStats.rxBytes = 2048;
            act.trafficStats.txBytes = 1048576;
        }
        act.statsRunnable.run();
        idle();
        // 2048 bytes shows as 2.0 kB and 1048576 as 1.0 MB, so units step by 1024.
        assertEquals("\u2193 2.0 kB   \u2191 1.0 MB", text(R.id.tvTraffic));
        pick(act.binding.layoutServer, 1);
        // With Tokyo 1 selected the counts come from OpenVPNService: rxBytes 5 shows as 5 B and
        // the unset txBytes as 0 B.
        ovpn.rxBytes = 5;
        act.statsRunnable.run();
        idle();
        assertEquals("\u2193 5 B   \u2191 0 B", text(R.id.tvTraffic));
        VpnManager.setStatus("DISCONNECTED", false);
        ovpn.rxBytes = 7;
        act.statsRunnable.run();
        idle();
        // While disconnected the stats runnable leaves the text alone, so 7 never shows.
        assertEquals("\u2193 5 B   \u2191 0 B", text(R.id.tvTraffic));
    }

    @Test
    public void bottomBarItems() throws Exception {
        ViewGroup bar = act.binding.bottomNavigation;
        assertEquals(4, bar.getChildCount());
        int requests = server.getRequestCount();
        bar.getChildAt(0).performClick();
        // Item 0 triggers a new list request; await gives it time to reach the server.
        ListServer.await(() -> server.getRequestCount() > requests);
        assertTrue(server.getRequestCount() > requests);
        VpnManager.setStatus("CONNECTED", true);
        bar.getChildAt(1).performClick();
        idle();
        // Item 1 opens a dialog whose message ends with the status just set, so the test expects
        // setStatus to append it as the last log line.
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().endsWith("CONNECTED"));
        bar.getChildAt(2).performClick();
        // Item 2's dialog has a button that starts an ACTION_VIEW intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLine).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(act).getNextStartedActivity().getAction());
        bar.getChildAt(3).performClick();
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(MainSettings.class.getName(), settings.getComponent().getClassName());
        MainSettings screen = Robolectric.buildActivity(MainSettings.class, settings).setup().get();
        ((android.preference.EditTextPreference) screen.findPreference("vpn_proto")).setText("tcp");
        // The settings screen writes to the same preferences that act.settings.prefs reads.
        assertEquals("tcp", act.settings.prefs.getString("vpn_proto", null));
    }

    @Test
    public void startUpServicesAndAds() throws Exception {
        idle();
        assertEquals("Version 1.0.4", text(R.id.tvVersion));
        I1.ConsentState consent = I1.ConsentHelper.get(act).consentProvider.get();
        // The consent request finishes at once, since ConsentTask runs its info listener directly.
        ListServer.await(() -> !consent.requestInProgress);
        assertFalse(consent.requestInProgress);
        shadowOf(act).getNextStartedActivity(); // the battery exemption screen, started last
        // getNextStartedActivity returns the latest start first, so the permission request comes
        // second.
        Intent ask = shadowOf(act).getNextStartedActivity();
        String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
        assertArrayEquals(permissions, ask.getStringArrayExtra("permissions"));
        int listeners = TedPermissionActivity.U.size();
        // Granting the permission (0 is PERMISSION_GRANTED) must remove one pending listener.
        Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get().onRequestPermissionsResult(10, permissions, new int[] {0});
        assertEquals(listeners - 1, TedPermissionActivity.U.size());

        act.binding.btnAddTime.performClick();
        // With no reward ad loaded, add-time only shows a toast.
        assertEquals(act.getString(R.string.ad_not_ready), ShadowToast.getTextOfLatestToast());
        act.rewardAd = new f1.AdLoader();
        long saved = act.settings.prefs.getLong("timer_launch", 0);
        act.binding.btnAddTime.performClick();
        // One granted reward moves timer_launch forward by exactly hourMs.
        assertEquals(saved + act.hourMs, act.settings.prefs.getLong("timer_launch", 0));
        act.settings.prefs.edit().putLong("timer_launch", System.currentTimeMillis() + act.maxTimerWindowMs).commit();
        act.binding.btnAddTime.performClick();
        // A timer already at now + maxTimerWindowMs is not pushed past that limit.
        assertTrue(act.settings.prefs.getLong("timer_launch", 0) <= System.currentTimeMillis() + act.maxTimerWindowMs);

        boolean[] shown = {false};
        // This loader shows nothing and closes at once, recording that it was called.
        act.firstInterstitialAd = new f1.AdLoader() {
            @Override
            public void show(Activity activity, Runnable onClosed) {
                shown[0] = true;
                onClosed.run();
            }
        };
        ShadowVpnService.setPrepareResult(null);
        act.binding.btnConnect.performClick();
        assertTrue(shown[0]);
        assertEquals(VPNService.START, shadowOf(act).getNextStartedService().getAction());
    }
}

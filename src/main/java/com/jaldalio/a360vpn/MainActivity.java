/*
 * Drives the main screen. It binds the views, fills in default settings, binds the two VPN
 * services, requests notification permission on API 33 and later, starts a consent request and
 * asks for exemption from battery optimisation, then loads ads, remote config and the server list.
 * The server and carrier choices are stored as the indexes SERVER_POSITION and NETWORK_POSITION
 * into JSON arrays from serverStore. refreshServerViews draws them on every resume, decides
 * whether the login and credential fields show, and restarts a countdown whose deadline is kept in
 * the timer_launch preference. Connecting goes through startVpnTunnel, which first gets VPN
 * consent through the launcher registered in the constructor. As a listener of VpnManager, the
 * activity formats traffic counts and messages and hands them to the UI thread.
 */
package com.jaldalio.a360vpn;

import B3.TrafficCallback;
import B3.VpnCallback;
import B3.VpnManager;

import I1.ConsentHelper;
import I1.ConsentState;
import I1.ConsentTask;

import L.ServerFetchCallback;

import P1.TaskExecutors;

import a0.ResultContract;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.ByteCounts;
import com.google.android.gms.internal.ads.ActivityMainBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaldalio.a360vpn.service.OpenVPNService;
import com.jaldalio.a360vpn.service.VPNService;

import e.LauncherRecord;

import f1.AdLoader;

import g3.MainBaseActivity;

import g4.HttpClientBuilder;
import g4.HttpClient;

import app.delegate.NavigationListener;

import o3.OnlineStatusHelper;

import okhttp3.Request;

import org.json.JSONObject;

import t2.ComponentHolder;
import t2.ConfigRepository;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends MainBaseActivity implements TrafficCallback, VpnCallback, NavigationListener {
    /**
     * Assigned once in the constructor; startVpnTunnel launches the system VPN consent intent
     * through it, and its result reaches the ResultCallback built there.
     */
    public final e.PermissionLauncher vpnPermissionLauncher;
    public Handler uiHandler;
    public ActivityMainBinding binding;
    public double progressValue;
    public AdLoader firstInterstitialAd, rewardAd;
    public Xc interstitialAd;
    /**
     * Static, so these totals persist across activity instances; only the UDP_HYSTERIA_V1 branch
     * of updateTrafficStats adds to them, and it reports them as running sums.
     */
    public static long totalTxBytes = 0;
    public static long totalRxBytes = 0;
    /**
     * Passed as the ButtonClickListener selector for the server row; the network row, connect
     * button and add-time button use the literal selectors 1, 2 and 3.
     */
    public static final int pickServer = 0;


    /**
     * Null whenever no countdown has been created; startCountdown cancels and replaces it, so at
     * most one timer held here is running.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * Set by fetchRemoteConfig in onCreate; onResume dereferences it, so that call must stay in
     * onCreate, which always runs before onResume.
     */
    public ConfigRepository configRepository;

    public final long refreshIntervalMs = 43200000;         // 12 hours
    /**
     * Caps how far ahead refreshServerViews may push the saved timer_launch deadline on the first
     * countdown.
     */
    public final long maxTimerWindowMs = 259200000;         // refreshIntervalMs * 6 = 3 days
    public final long firstCountdownMs = 600000;            // 10 minutes
    public final long countdownMs = 300000;                 // 5 minutes
    public final long hourMs = 3600000;                     // 1 hour

    public MainActivity() {
        // Registers the VPN permission launcher; this must happen before the activity is started.
        ResultContract contract = new ResultContract(2);
        g3.ResultCallback callback = new g3.ResultCallback(this, 3);
        // The shared counter makes each registration key distinct, for example activity_rq#0 for
        // the first and activity_rq#1 for the next.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        c.ResultRegistry registry = this.activityResultRegistry;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Registration is refused once the lifecycle state compares at or past STARTED, which is
        // why it is done in the constructor rather than in onCreate.
        if (lifecycle.c.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.c
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        HashMap containers = registry.keyToLifecycleContainers;
        // A record already stored under this key is reused so its observers accumulate; otherwise
        // a new record is tied to this activity's lifecycle.
        LauncherRecord record = (LauncherRecord) containers.get(key);
        if (record == null) {
            record = new LauncherRecord(lifecycle);
        }
        e.LauncherLifecycleObserver observer = new e.LauncherLifecycleObserver(registry, key, callback, contract);
        // The observer is attached to the lifecycle and also kept in the record's list, and the
        // record is then stored back under the key.
        record.lifecycle.addObserver(observer);
        record.observers.add(observer);
        containers.put(key, record);
        // The launcher holds the same registry, key and contract, so a launch is matched to the
        // observer registered above.
        vpnPermissionLauncher = new e.PermissionLauncher(registry, key, contract);
    }

    public final void fetchRemoteConfig() {
        t2.ConfigComponent component;
        // Creates the shared component lazily under a class-wide lock, so concurrent callers build
        // it at most once and all get the same instance.
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to this activity when getApplicationContext returns null.
                B1.ContextModule module = new B1.ContextModule(applicationContext == null ? this : applicationContext);
                ComponentHolder.component = new t2.ConfigComponent(module);
            }
            component = ComponentHolder.component;
        }
        // The repository obtained here is kept in a field because onResume loads it again with its
        // own callback.
        configRepository = component.repositoryProvider.get();
        P1.ConfigTask task = configRepository.load();
        g3.ResultCallback callback = new g3.ResultCallback(this, 0);
        P1.TaskExecutor executor = TaskExecutors.mainExecutor;
        P1.SuccessListenerEntry entry = new P1.SuccessListenerEntry(executor, callback);
        // The listener is queued on the main task executor before notifyListeners runs, and its
        // ResultCallback receives the loaded result (selector 0 here, 4 in onResume).
        task.listenerQueue.add(entry);
        task.notifyListeners();
    }

    /**
     * Reports whether the user must type login details. It returns false for a V2Ray server and
     * otherwise true unless isAutoLogIn is set. Any failure, such as a null server list, an index
     * past the end or a missing SelectType key, is swallowed and yields false.
     */
    public final boolean needsManualLogin() {
        boolean required = false;
        try {
            JSONObject server = serverStore.getServers().getJSONObject(settings.prefs.getInt("SERVER_POSITION", 0));
            // normalizeType is applied to SelectType before comparing, so only its normalised form
            // is matched against V2Ray.
            if (normalizeType(server.getString("SelectType")).equals("V2Ray")) {
                return false;
            }
            required = !session.prefs.prefs.getBoolean("isAutoLogIn", false);
        } catch (Exception ignored) {}
        return required;
    }


    /**
     * True for every server type except V2Ray and UDP; as in needsManualLogin, any exception while
     * reading the selected server gives false.
     */
    public final boolean supportsCredentials() {
        boolean supported = false;
        try {
            JSONObject server = serverStore.getServers().getJSONObject(settings.prefs.getInt("SERVER_POSITION", 0));
            String type = normalizeType(server.getString("SelectType"));
            if (type.equals("V2Ray")) {
                return false;
            }
            supported = !type.equals("UDP");
        } catch (Exception ignored) {}
        return supported;
    }


    /**
     * The two ad loaders differ only in ad unit and AdLoadListener selector (1 here, 0 for the
     * reward ad); both run from onCreate.
     */
    public final void loadInterstitialAd() {
        A.RequestBuilder requestBuilder = new A.RequestBuilder(16);
        AdLoader.load(this, "ca-app-pub-0000000000000000/0000000001", new U0.AdCallbackWrapper(requestBuilder), new g3.AdLoadListener(this, 1));
    }
    public final void loadRewardAd() {
        A.RequestBuilder requestBuilder = new A.RequestBuilder(16);
        AdLoader.load(this, "ca-app-pub-0000000000000000/0000000002", new U0.AdCallbackWrapper(requestBuilder), new g3.AdLoadListener(this, 0));
    }

    /**
     * Requests the server list asynchronously; the result is handled by ServerFetchCallback, which
     * gets checkList too. onCreate passes false, so errors during startup stay silent.
     */
    public final void fetchServerList(boolean checkList) {


        try {
            HttpClient okHttpClient = new HttpClient(new HttpClientBuilder());
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(MainDetail.listUrl());
            Request request = requestBuilder.build();
            // A new client is built on each call, and the call returns at once after queuing the
            // request.
            okHttpClient.newCall(request).enqueue(new ServerFetchCallback(this, checkList));
        } catch (Exception e) {
            // Only errors raised while building or queuing the request reach here; a toast is
            // shown just when the caller asked for feedback.
            if (checkList) {
                Toast.makeText(MainActivity.this, R.string.check_server_fail, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns a dialog that is already shown, using the inflated loading layout with a transparent
     * window background; dismissing it is left to the caller.
     */
    public final ProgressDialog createLoadingDialog(Context context) {
        View root = getLayoutInflater().inflate(R.layout.activity_loading_layout, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout view = (RelativeLayout) root;
        ProgressDialog progressDialog = new ProgressDialog(context);
        // show() comes before setContentView because an AlertDialog-based dialog installs its own
        // layout when first shown, which would replace a view set earlier.
        progressDialog.show();
        progressDialog.setContentView(view);
        Window window = progressDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        return progressDialog;
    }

    /**
     * Redraws the selected server and carrier, the login and credential sections, the countdown
     * and the version label. It runs on every onResume. When serverStore has no list, only the
     * empty layout is shown and nothing else is touched.
     */
    public final void refreshServerViews() {
        if (serverStore.getServers() != null) {
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            TextView tvName = findViewById(R.id.serverName);
            TextView freeLabel = findViewById(R.id.tvFreeLabel);
            ImageView imgFlag = findViewById(R.id.imgServerFlag);
            ImageView imgTier = findViewById(R.id.serverTier);
            // The server and carrier blocks are in separate try blocks, so a bad server entry does
            // not stop the carrier row from being filled.
            try {
                int pos = settings.prefs.getInt("SERVER_POSITION", 0);
                JSONObject data = serverStore.getServers().getJSONObject(pos);
                String name = data.getString("Name");
                String serverIP = data.getString("ServerIP");
                String icon = data.getString("Flag");
                tvName.setText(name);
                imgTier.setImageResource(R.drawable.ic_star);
                // The position is stored as a tag and the label shows zero counts until
                // OnlineStatusHelper binds the status for this server IP.
                freeLabel.setTag(pos);
                freeLabel.setText(String.format(Locale.ENGLISH, getString(R.string.online_users_format), "0", "0"));
                freeLabel.setTextColor(C.ResourceColors.getColor(this, R.color.text_secondary));
                OnlineStatusHelper.bindStatus(this, getSharedPreferences("OnlineStatus", MODE_PRIVATE), serverIP, freeLabel, pos);
                if (!TextUtils.isEmpty(icon)) {
                    imgFlag.setVisibility(View.VISIBLE);
                    // The flag image comes from the assets file flags/<Flag>.png;
                    // try-with-resources closes the stream even when decoding fails.
                    try (InputStream ims = this.getAssets().open("flags/" + icon + ".png")) {
                        Drawable d = Drawable.createFromStream(ims, icon);
                        imgFlag.setImageDrawable(d);
                    }
                } else {
                    imgFlag.setVisibility(View.GONE);
                }
            } catch (Exception ignore) {}
            TextView tvCarrier = findViewById(R.id.carrierName);
            TextView carrierInfo = findViewById(R.id.tvCarrierInfo);
            ImageView carrierFlag = findViewById(R.id.imgCarrierFlag);
            ImageView carrierTier = findViewById(R.id.carrierTier);
            try {
                // NETWORK_POSITION indexes serverStore's network list in the same way that
                // SERVER_POSITION indexes the server list.
                int pos = settings.prefs.getInt("NETWORK_POSITION", 0);
                JSONObject data = serverStore.getNetworks().getJSONObject(pos);
                String name = data.getString("Name");
                String icon = data.getString("Flag");
                String info = data.getString("Info");
                tvCarrier.setText(name);
                carrierTier.setImageResource(R.drawable.ic_star);
                if (!TextUtils.isEmpty(info)) {
                    carrierInfo.setVisibility(View.VISIBLE);
                    carrierInfo.setText(info);
                } else {
                    carrierInfo.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(icon)) {
                    carrierFlag.setVisibility(View.VISIBLE);
                    try (InputStream ims = this.getAssets().open("network/" + icon + ".png")) {
                        Drawable d = Drawable.createFromStream(ims, icon);
                        carrierFlag.setImageDrawable(d);
                    }
                } else {
                    carrierFlag.setVisibility(View.GONE);
                }
            } catch (Exception ignore) {}
            refreshLabels();
            // The login and credential sections are hidden while VpnManager reports a running
            // tunnel, whatever the server type.
            if (needsManualLogin() && !VpnManager.isRunning()) {
                binding.layoutLogin.setVisibility(View.VISIBLE);
            } else {
                binding.layoutLogin.setVisibility(View.GONE);
            }
            binding.etUsername.setText(settings.prefs.getString("username_key", ""));
            binding.etPassword.setText(settings.prefs.getString("password_key", ""));
            if (supportsCredentials() && !VpnManager.isRunning()) {
                binding.layoutCredentials.setVisibility(View.VISIBLE);
            } else {
                binding.layoutCredentials.setVisibility(View.GONE);
            }
            // Runs once, guarded by firstCounDown. Example with now = T: if no deadline is saved,
            // target = T + 600000; if the saved value is T + 2 days, target = T + 2 days + 10 min;
            // if it is already T + 3 days, the cap keeps target at T + 3 days.
            if (!settings.prefs.getBoolean("firstCounDown", false)) {
                long now = System.currentTimeMillis();
                long saved = settings.prefs.getLong("timer_launch", 0);
                long base = Math.max(saved, now);
                long target = Math.min(base + firstCountdownMs, now + maxTimerWindowMs);
                settings.prefs.edit().putLong("timer_launch", target).apply();
                settings.putBoolean("firstCounDown", true);
            }
            // Called on every refresh, which is safe because startCountdown cancels any timer it
            // replaces.
            startCountdown();
            binding.tvVersion.setText(String.format(Locale.ENGLISH, MainActivity.this.getString(R.string.m_v), settings.prefs.getString("update", "0.0")));
        } else {
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pushes byte counts to VpnManager for the running tunnel type; types other than the four
     * matched here report nothing.
     */
    public final void updateTrafficStats() {
        if (VpnManager.isRunning()) {
            String type = session.getSelectType();
            if ("SERVER_TYPE_OVPN".equals(type)) {
                try {
                    ByteCounts traffic = getOpenVpnTraffic();
                    VpnManager.reportTraffic(traffic.rxBytes, traffic.txBytes);
                } catch (Exception ignore) {}
            } else if ("SERVER_TYPE_SSH".equals(type) || "SERVER_TYPE_DNS".equals(type)) {
                long rxBytes;
                // rxBytes is read under the trafficStats lock, while tx comes from getTxBytes on
                // the same object.
                synchronized (trafficStats) {
                    rxBytes = trafficStats.rxBytes;
                }
                VpnManager.reportTraffic(rxBytes, trafficStats.getTxBytes());
            } else if ("SERVER_TYPE_UDP_HYSTERIA_V1".equals(type)) {
                // A zero counter is taken as not yet initialised, so the first call records the
                // current device-wide totals as a baseline and adds no traffic.
                if (o4.TrafficCounters.lastRxBytes == 0) {
                    o4.TrafficCounters.lastRxBytes = TrafficStats.getTotalRxBytes();
                }
                if (o4.TrafficCounters.lastTxBytes == 0) {
                    o4.TrafficCounters.lastTxBytes = TrafficStats.getTotalTxBytes();
                }
                // Deltas from the previous reading are added to the static totals. Example:
                // baseline 1000, now 1500 gives rxData 500, lastRxBytes becomes 1500 and
                // totalRxBytes grows by 500.
                long rxData = TrafficStats.getTotalRxBytes() - o4.TrafficCounters.lastRxBytes;
                long txData = TrafficStats.getTotalTxBytes() - o4.TrafficCounters.lastTxBytes;
                o4.TrafficCounters.lastRxBytes += rxData;
                o4.TrafficCounters.lastTxBytes += txData;
                totalTxBytes = totalTxBytes + txData;
                totalRxBytes = totalRxBytes + rxData;
                VpnManager.reportTraffic(totalRxBytes, totalTxBytes);
            }
        }
    }

    /**
     * Byte counts are formatted on the calling thread, and the view update goes through
     * runOnUiThread, which runs at once on the main thread and otherwise posts.
     */
    @Override
    public final void onTrafficUpdate(long in, long out) {
        Resources r = this.getResources();
        String rx = B1.ByteFormatter.format(in, r);
        String tx = B1.ByteFormatter.format(out, r);
        runOnUiThread(new G0.UiTask(this, rx, tx, 3));
    }

    /**
     * A single instance is used for every schedule, so removeCallbacks before each postDelayed
     * leaves at most one pending run on mainHandler.
     */
    public final C.StatsRunnable statsRunnable = new C.StatsRunnable(
            MainActivity.this,
            12
    );
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    public final Handler mainHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ActivityMainBinding viewBinding = null;
        int missingId;
        // Each lookup records its ID in missingId first, so if one returns null the exception
        // below names that view. layoutCredentialFields is only checked for presence and is not
        // kept.
        bind:
        {
            missingId = R.id.adView;
            AdView adView = (AdView) a.ViewFinder.find(root, R.id.adView);
            if (adView == null) break bind;
            missingId = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) a.ViewFinder.find(root, R.id.bottomNavigation);
            if (bottomNavigation == null) break bind;
            missingId = R.id.btnAddTime;
            MaterialButton actionButton = (MaterialButton) a.ViewFinder.find(root, R.id.btnAddTime);
            if (actionButton == null) break bind;
            missingId = R.id.tvVersion;
            TextView versionText = (TextView) a.ViewFinder.find(root, R.id.tvVersion);
            if (versionText == null) break bind;
            missingId = R.id.tvSecondary;
            TextView secondaryText = (TextView) a.ViewFinder.find(root, R.id.tvSecondary);
            if (secondaryText == null) break bind;
            missingId = R.id.layoutCredentials;
            LinearLayout credentialsLayout = (LinearLayout) a.ViewFinder.find(root, R.id.layoutCredentials);
            if (credentialsLayout == null) break bind;
            missingId = R.id.layoutCredentialFields;
            if (a.ViewFinder.find(root, R.id.layoutCredentialFields) == null) break bind;
            missingId = R.id.layoutLogin;
            LinearLayout loginLayout = (LinearLayout) a.ViewFinder.find(root, R.id.layoutLogin);
            if (loginLayout == null) break bind;
            missingId = R.id.etPassword;
            EditText passwordInput = (EditText) a.ViewFinder.find(root, R.id.etPassword);
            if (passwordInput == null) break bind;
            missingId = R.id.layoutEmpty;
            LinearLayout emptyLayout = (LinearLayout) a.ViewFinder.find(root, R.id.layoutEmpty);
            if (emptyLayout == null) break bind;
            missingId = R.id.layoutContent;
            LinearLayout contentLayout = (LinearLayout) a.ViewFinder.find(root, R.id.layoutContent);
            if (contentLayout == null) break bind;
            missingId = R.id.layoutNetwork;
            LinearLayout networkLayout = (LinearLayout) a.ViewFinder.find(root, R.id.layoutNetwork);
            if (networkLayout == null) break bind;
            missingId = R.id.layoutServer;
            LinearLayout serverLayout = (LinearLayout) a.ViewFinder.find(root, R.id.layoutServer);
            if (serverLayout == null) break bind;
            missingId = R.id.btnConnect;
            MaterialButton connectButton = (MaterialButton) a.ViewFinder.find(root, R.id.btnConnect);
            if (connectButton == null) break bind;
            missingId = R.id.tvCountdown;
            TextView countdownText = (TextView) a.ViewFinder.find(root, R.id.tvCountdown);
            if (countdownText == null) break bind;
            missingId = R.id.tvStatus;
            TextView statusText = (TextView) a.ViewFinder.find(root, R.id.tvStatus);
            if (statusText == null) break bind;
            missingId = R.id.tvTraffic;
            TextView infoText = (TextView) a.ViewFinder.find(root, R.id.tvTraffic);
            if (infoText == null) break bind;
            missingId = R.id.etUsername;
            EditText usernameInput = (EditText) a.ViewFinder.find(root, R.id.etUsername);
            if (usernameInput == null) break bind;
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;
            viewBinding = new ActivityMainBinding(rootLayout, adView, bottomNavigation, actionButton, versionText,
                    secondaryText, credentialsLayout, loginLayout, passwordInput, emptyLayout,
                    contentLayout, networkLayout, serverLayout, connectButton,
                    countdownText, statusText, infoText, usernameInput);
        }
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;
        setContentView(root);
        uiHandler = new Handler();

        // Defaults are written only when a key is absent, so values the user already chose survive
        // later launches.
        if (!settings.containsKey("google_dns_fallback")) {
            settings.putBoolean("google_dns_fallback", session.getDefaultDnsFallback());
        }

        if (!settings.containsKey("compression_mode")) {
            settings.putString("compression_mode", session.prefs.getBoolean("data_compression", false) ? "yes" : "no");
        }
        if (!settings.containsKey("vpn_proto")) {
            settings.putString("vpn_proto", "adaptive");
        }
        if (!settings.containsKey("ipv6")) {
            settings.putString("ipv6", "default");
        }
        if (!settings.containsKey("conn_timeout")) {
            settings.putString("conn_timeout", "0");
        }
        if (!settings.containsKey("tls_version_min_override")) {
            settings.putString("tls_version_min_override", "default");
        }
        if (!settings.containsKey("autostart_finish_on_connect")) {
            settings.putBoolean("autostart_finish_on_connect", true);
        }

        // Both services are bound with BIND_AUTO_CREATE; unbindServices releases each one and
        // clears its reference.
        bindService(new Intent(this, OpenVPNService.class).setAction("net.openvpn.openvpn.BIND"), openVpnConnection, BIND_AUTO_CREATE);
        bindService(new Intent(this, VPNService.class), vpnConnection, BIND_AUTO_CREATE);
        int sdkInt = Build.VERSION.SDK_INT;
        // The notification permission is requested only on API 33 and later. The listener is
        // pushed onto the static deque before the permission activity starts.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            String closeText = getString(R.string.cs_deny_noti);
            String confirmText = getString(R.string.cs_show_noti);
            g3.PermissionListener permissionListener = new g3.PermissionListener();
            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
            if (O0.ArrayChecks.isEmpty(permissions)) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            if (sdkInt >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(this, TedPermissionActivity.class);
                intent.putExtra("permissions", permissions);
                intent.putExtra("rationale_title", (CharSequence) null);
                intent.putExtra("rationale_message", (CharSequence) null);
                intent.putExtra("deny_title", (CharSequence) null);
                intent.putExtra("deny_message", (CharSequence) null);
                intent.putExtra("package_name", getPackageName());
                intent.putExtra("setting_button", true);
                intent.putExtra("denied_dialog_close_text", (CharSequence) closeText);
                intent.putExtra("rationale_confirm_text", (CharSequence) confirmText);
                intent.putExtra("setting_button_text", (CharSequence) null);
                intent.putExtra("screen_orientation", -1);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                if (TedPermissionActivity.U == null) {
                    TedPermissionActivity.U = new ArrayDeque<>();
                }
                TedPermissionActivity.U.push(permissionListener);
                startActivity(intent);
                String permission = permissions[0];
                // The IS_FIRST_REQUEST_ flag for this permission is set to false right after the
                // request screen is launched.
                getSharedPreferences("PREFS_NAME_PERMISSION", MODE_PRIVATE)
                        .edit()
                        .putBoolean("IS_FIRST_REQUEST_" + permission, false)
                        .apply();
            }
        }

        z3.AppState appState = new z3.AppState();
        ConsentState consentState = ConsentHelper.get(MainActivity.this).consentProvider.get();

        appState.consentState = consentState;

        e0_2 paramsBuilder = new e0_2(5);
        paramsBuilder.b = false;
        e0_2 params = new e0_2(paramsBuilder);

        j3.ConsentInfoListener infoListener = new j3.ConsentInfoListener(appState, MainActivity.this);
        j3.ConsentFormListener formListener = new j3.ConsentFormListener(appState);
        // requestInProgress is set under the consent state's lock before the task is queued on the
        // helper's executor, so other holders of that lock see it set before the task runs.
        synchronized (consentState.lock) {
            consentState.requestInProgress = true;
        }
        ConsentHelper helper = consentState.helper;
        ConsentTask consentTask = new ConsentTask(helper, MainActivity.this, params, infoListener, formListener, 0);
        helper.executor.execute(consentTask);

        loadInterstitialAd();
        loadRewardAd();

        // Opens the system prompt to ignore battery optimisation only while the app is not yet
        // exempt.
        if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }

        fetchRemoteConfig();

        // Each row and button gets a ButtonClickListener with its own selector; the countdown
        // label shows 00:00:00 until the timer updates it.
        binding.layoutServer.setOnClickListener(new g3.ButtonClickListener(this, pickServer));
        binding.layoutNetwork.setOnClickListener(new g3.ButtonClickListener(this, 1));
        binding.btnConnect.setOnClickListener(new g3.ButtonClickListener(this, 2));
        binding.bottomNavigation.setOnItemSelectedListener(this);
        binding.tvCountdown.setText(String.format(Locale.ENGLISH, MainActivity.this.getString(R.string.cl_lb), "00:00:00"));
        binding.btnAddTime.setOnClickListener(new g3.ButtonClickListener(this, 3));
        // Username and password edits are watched by CredentialWatcher, selector 0 for the
        // username and 1 for the password.
        binding.etUsername.addTextChangedListener(new g3.CredentialWatcher(this, 0));
        binding.etPassword.addTextChangedListener(new g3.CredentialWatcher(this, 1));
        A.RequestBuilder requestBuilder = new A.RequestBuilder(16);
        binding.adView.load(new U0.AdCallbackWrapper(requestBuilder));
        binding.adView.setAdListener(new g3.AdStatusListener());
        fetchServerList(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the pending stats run, detaches from VpnManager and the services, and cancels the
        // countdown so none of them call back into a destroyed activity.
        mainHandler.removeCallbacks(statsRunnable);
        unbindServices();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        // Views are redrawn and the listener is registered before syncState, and stats polling
        // restarts one second later only when a tunnel is already running.
        super.onResume();
        refreshServerViews();
        VpnManager.addListener(this);
        VpnManager.syncState(MainActivity.this);
        if (VpnManager.isRunning()) {
            mainHandler.removeCallbacks(statsRunnable);
            mainHandler.postDelayed(statsRunnable, 1000);
        }
        // Relies on configRepository set in onCreate; this load uses ResultCallback selector 4.
        P1.ConfigTask task = configRepository.load();
        g3.ResultCallback callback = new g3.ResultCallback(this, 4);
        P1.TaskExecutor executor = TaskExecutors.mainExecutor;
        P1.SuccessListenerEntry entry = new P1.SuccessListenerEntry(executor, callback);
        task.listenerQueue.add(entry);
        task.notifyListeners();
    }

    /**
     * Counts down to the timer_launch deadline. If the deadline has passed, a new one is saved
     * five minutes ahead. Example: a target one minute in the past gives remaining = -60000, so it
     * is reset to now + 300000 and the timer runs for 300000 ms.
     */
    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long targetTime = settings.prefs.getLong("timer_launch", 0);
        long now = System.currentTimeMillis();
        long remaining = targetTime - now;
        if (remaining <= 0) {
            settings.prefs.edit().putLong("timer_launch", now + countdownMs).apply();
            remaining = countdownMs;
        }
        countDownTimer = new g3.RefreshCountdown(this, remaining);
        countDownTimer.start();
    }

    public final void startVpnTunnel() {
        // prepare returns null when consent is already given. Otherwise the consent intent is
        // launched and the method returns without starting the tunnel, leaving the next step to
        // the launcher's callback.
        Intent permission = VpnService.prepare(this);
        if (permission != null) {
            try {
                vpnPermissionLauncher.launch(permission);
            } catch (ActivityNotFoundException e) {}
            return;
        }
        // The log buffer is cleared and the session marked running before the service starts.
        // elapsedRealtime keeps the start time unaffected by wall-clock changes.
        l3.LogBuffer.entries.clear();
        mainHandler.removeCallbacks(statsRunnable);
        mainHandler.postDelayed(statsRunnable, 1000);
        z3.SessionStats stats = z3.AppState.instance().snapshot();
        synchronized (stats) {
            stats.running = true;
            stats.startTime = SystemClock.elapsedRealtime();
        }
        // The tunnel is started by an explicit action on VPNService, which onCreate also binds.
        startService(new Intent(this, VPNService.class)
                .setAction("com.jaldalio.a360vpn:startTunnel"));
    }

    /**
     * Removes this activity from VpnManager's listeners under the class lock and unregisters the
     * callback, then unbinds only services whose reference is set. Clearing each reference
     * afterwards means a second call does not unbind again, since unbindService throws for a
     * connection that is not bound.
     */
    public final void unbindServices() {
        byte[] state = VpnManager.state;
        synchronized (VpnManager.class) {
            VpnManager.listeners.remove(this);
        }
        VpnManager.unregisterCallback(this);
        Log.d("MainBaseActivity", "CLIBASE: doUnbindService");
        if (openVpnService != null) {
            unbindService(openVpnConnection);
            openVpnService = null;
        }
        if (vpnService != null) {
            unbindService(vpnConnection);
            vpnService = null;
        }
    }

    /**
     * Public with a single View parameter, the signature android:onClick needs; it opens a fixed
     * community page with ACTION_VIEW.
     */
    public void startFacebook(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.example/groups/app-community"));
        startActivity(intent);
    }

    public void startMessenger(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.example/app-support"));
        startActivity(intent);
    }

    public void startLine(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://line.example/ti/g2/app-community"));
        startActivity(intent);
    }

    /**
     * Messages go through uiHandler, which onCreate creates, so they are shown on the main thread
     * in the order posted.
     */
    @Override
    public final void onStatusMessage(String message) {
        uiHandler.post(new E.MessageRunnable(MainActivity.this, 7, message));

    }

    @Override
    public final void onCredentialsRequired() {
        g3.ResultCallback responseCallback = new g3.ResultCallback(
                this,
                2
        );
        // getClientCert must not return null here because isEmpty is called on it directly. A
        // non-empty certificate makes the callback receive DISABLE_CLIENT_CERT; an empty one gives
        // null.
        String cert = session.getClientCert();
        String action = cert.isEmpty() ? null : "DISABLE_CLIENT_CERT";
        responseCallback.handleAction(action);
    }
}

/*
 * Holds the main screen's views in final fields, so the activity and its helper classes reach them
 * through one object. Each field is set once in the constructor, and the object has no behaviour
 * of its own.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/** View binding of the main screen: the bound views in the order of their ids. */
public final class ActivityMainBinding {
    public final AdView adView;
    public final BottomNavigationView bottomNavigation;
    public final MaterialButton btnAddTime, btnConnect;
    public final TextView tvVersion, tvSecondary, tvCountdown, tvStatus, tvTraffic;
    public final LinearLayout layoutCredentials, layoutLogin, layoutEmpty, layoutContent, layoutNetwork, layoutServer;
    public final EditText etPassword, etUsername;

    /**
     * Arguments are positional in id order, not field order. Several share a type (two
     * MaterialButtons, five TextViews, six LinearLayouts, two EditTexts), so a swapped pair still
     * compiles and silently binds the wrong view. Check each position against its assignment when
     * editing this constructor.
     */
    public ActivityMainBinding(View root, AdView adView, BottomNavigationView bottomNavigation, MaterialButton btnAddTime,
            TextView tvVersion, TextView tvSecondary, LinearLayout layoutCredentials, LinearLayout layoutLogin,
            EditText etPassword, LinearLayout layoutEmpty, LinearLayout layoutContent, LinearLayout layoutNetwork,
            LinearLayout layoutServer, MaterialButton btnConnect, TextView tvCountdown, TextView tvStatus,
            TextView tvTraffic, EditText etUsername) {
        this.adView = adView;
        this.bottomNavigation = bottomNavigation;
        this.btnAddTime = btnAddTime;
        this.tvVersion = tvVersion;
        this.tvSecondary = tvSecondary;
        this.layoutCredentials = layoutCredentials;
        this.layoutLogin = layoutLogin;
        this.etPassword = etPassword;
        this.layoutEmpty = layoutEmpty;
        this.layoutContent = layoutContent;
        this.layoutNetwork = layoutNetwork;
        this.layoutServer = layoutServer;
        this.btnConnect = btnConnect;
        this.tvCountdown = tvCountdown;
        this.tvStatus = tvStatus;
        this.tvTraffic = tvTraffic;
        this.etUsername = etUsername;
    }
}

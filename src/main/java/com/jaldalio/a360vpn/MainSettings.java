/*
 * Inflates R.xml.settings into a preference screen whose edits land in the file that
 * MainBaseActivity's SettingsStore reads.
 */
package com.jaldalio.a360vpn;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** The settings the main screen seeds, edited in the default preferences file. */
public class MainSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}

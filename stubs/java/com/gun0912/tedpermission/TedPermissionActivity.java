// Stand-in for the permission library's screen: requests the permissions of its extras and tells
// the listener on top of U whether all were granted.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Deque;
import java.util.function.Consumer;

public class TedPermissionActivity extends Activity {
    public static Deque<Consumer<Boolean>> U;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (U != null && !U.isEmpty()) {
            U.pop().accept(granted);
        }
        finish();
    }
}

// Stand-in for the profile installer's receiver: no baseline profile ships here, so it says so.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.delegate.TaggedDelegate;
import java.io.FileNotFoundException;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is ignored, so every broadcast gets the same answer; the library's
        // receiver acts on the action it receives.
        new TaggedDelegate(this, 0).a(6, new FileNotFoundException("baseline.prof"));
    }
}

/*
 * Checks that TaggedDelegate(context) settings persist across instances, hide values in the
 * secure_settings preferences, and fail when the key file cannot be read.
 */
package app.delegate;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void valuesRoundTripEncrypted() {
        Context context = RuntimeEnvironment.getApplication();
        TaggedDelegate settings = new TaggedDelegate(context);
        settings.putBoolean("on", true);
        // putInt takes the value first and the key second.
        settings.putInt(4711, "port");
        settings.putString("user", "alice");
        settings = new TaggedDelegate(context);
        assertTrue(settings.containsKey("on") && settings.getBoolean("on", false));
        assertEquals(4711, settings.getInt("port", 0));
        assertEquals("alice", settings.getString("user", null));
        String file = context.getSharedPreferences("secure_settings", 0).getAll().toString();
        // Key names stay readable while no stored value may appear as plain text.
        assertTrue(file.contains("user=") && !file.matches(".*(true|4711|alice).*"));
        java.io.File key = new java.io.File(context.getNoBackupFilesDir(), "secure_settings.key");
        assertTrue(key.delete() && key.mkdir());
        // With a directory in place of the key file, reading the key fails and the constructor
        // must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaggedDelegate(context));
    }
}

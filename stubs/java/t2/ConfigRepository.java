// Stand-in for the remote-config repository. There is no remote-config service here: a load
// completes with the app's in-app defaults file, assets/config_defaults.json.
package t2;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ConfigRepository {
    private final Context context;

    public ConfigRepository(Context context) {
        this.context = context;
    }

    public P1.ConfigTask load() {
        P1.ConfigTask task = new P1.ConfigTask();
        try (InputStream in = context.getAssets().open("config_defaults.json")) {
            task.f(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            task.f(new JSONObject());
        }
        return task;
    }
}

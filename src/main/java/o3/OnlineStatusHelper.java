/*
 * Shows a server's online/max count in a label: the cached pair at once, then a fresh pair fetched
 * asynchronously from the list server's /online endpoint. The reply is cached under the server
 * address and applied on the label's thread only while its tag still equals the bound position.
 * Failures and bad replies change nothing.
 */
package o3;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.jaldalio.a360vpn.MainDetail;
import com.jaldalio.a360vpn.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

/** Online and maximum user counts of a server, asked from the list server and cached per server address. */
public final class OnlineStatusHelper {
    private static final OkHttpClient client = new OkHttpClient();

    public static void bindStatus(Context context, SharedPreferences prefs, String serverIP, TextView label, int pos) {
        String format = context.getString(R.string.online_users_format);
        String cached = prefs.getString(serverIP, null);
        if (cached != null) {
            // The cache keeps "online/max", e.g. "12/100", which split turns into the two format
            // arguments.
            label.setText(String.format(Locale.ENGLISH, format, (Object[]) cached.split("/")));
        }
        // newBuilder resolves "/online" against the list URL, replacing its path but keeping host
        // and port.
        HttpUrl url = HttpUrl.get(MainDetail.listUrl()).newBuilder("/online").addQueryParameter("ip", serverIP).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    JSONObject counts = new JSONObject(r.body().string());
                    String online = counts.getString("online");
                    String max = counts.getString("max");
                    // Cached even when the label has moved on, so the next binding of this address
                    // shows it first.
                    prefs.edit().putString(serverIP, online + "/" + max).apply();
                    label.post(() -> {
                        // The label may show another server by now.
                        if (Integer.valueOf(pos).equals(label.getTag())) {
                            label.setText(String.format(Locale.ENGLISH, format, online, max));
                        }
                    });
                } catch (Exception ignored) {}
            }

            @Override
            public void onFailure(Call call, IOException e) {}
        });
    }
}

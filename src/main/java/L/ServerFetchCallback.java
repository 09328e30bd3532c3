/*
 * Handles the answer to a server list request. On success it saves the list, refreshes the
 * selected server's profile and redraws the server views. On any failure it only closes the
 * loading dialog and, for a checked refresh, shows a toast. OkHttp runs both methods off the main
 * thread, so all view work is posted through runOnUiThread.
 */
package L;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.jaldalio.a360vpn.MainActivity;
import com.jaldalio.a360vpn.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.IOException;

/** Stores a received server list and refreshes the screen; a checked refresh shows a loading dialog meanwhile. */
public final class ServerFetchCallback implements Callback {
    private final MainActivity activity;
    private final boolean checkList;
    private final ProgressDialog loading;

    public ServerFetchCallback(MainActivity activity, boolean checkList) {
        this.activity = activity;
        this.checkList = checkList;
        // Only a checked refresh gets a dialog; dismiss skips the null otherwise.
        loading = checkList ? activity.createLoadingDialog(activity) : null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the response on every path, including the throw below.
        try (Response r = response) {
            if (!r.isSuccessful()) {
                // A non-2xx code becomes an exception, so it takes the same failure path as a
                // network error.
                throw new IOException("HTTP " + r.code());
            }
            activity.serverStore.store(new JSONObject(r.body().string()));
            // The profile is refreshed before the UI post, so refreshServerViews reads the newly
            // stored entry.
            activity.session.refresh(activity);
            activity.runOnUiThread(() -> {
                dismiss();
                activity.refreshServerViews();
            });
        } catch (Exception e) {
            // Parse errors and a missing Servers or Networks array are wrapped and routed here as
            // well, so the dialog is closed in those cases too.
            onFailure(call, new IOException(e));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> {
            dismiss();
            // Unchecked background refreshes fail without any message.
            if (checkList) {
                Toast.makeText(activity, R.string.check_server_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void dismiss() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}

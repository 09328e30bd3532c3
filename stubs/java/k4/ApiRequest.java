// Stand-in for the HTTP library's call: enqueued on the client, answered to the callback.
package k4;

import okhttp3.Callback;

public final class ApiRequest {
    private final g4.HttpClient client;
    private final a1.ApiConfig config;

    public ApiRequest(g4.HttpClient client, a1.ApiConfig config) {
        this.client = client;
        this.config = config;
    }

    public void execute(Callback callback) {
        client.client.newCall(config.request).enqueue(callback);
    }
}

// Stand-in for the HTTP library's client, handing on to okhttp.
package g4;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpClient {
    private final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        client = builder.builder.build();
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }
}

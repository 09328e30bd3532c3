// Stand-in for the HTTP library's client, handing on to okhttp.
package g4;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        client = builder.builder.build();
    }
}

// Stand-in for the HTTP library's request, handing on to okhttp.
package a1;

import okhttp3.Request;

public final class ApiConfig {
    public final Request request;

    public ApiConfig(String url) {
        request = new Request.Builder().url(url).build();
    }
}

// Stand-in for the HTTP library's client builder, handing on to okhttp; calls run on
// TaggedDelegate's thread pool.
package g4;

import app.delegate.TaggedDelegate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.concurrent.ExecutorService;

public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher((ExecutorService) new TaggedDelegate(new h4.a_2()).target));
}

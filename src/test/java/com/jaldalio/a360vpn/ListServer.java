package com.jaldalio.a360vpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Stand-in list server on 127.0.0.1: serves stubs/servers.json, and each server's online count from its entry. */
public final class ListServer {
    public static MockWebServer start() throws Exception {
        // Read once, relative to the working directory; every list response reuses this text.
        String list = new String(Files.readAllBytes(Paths.get("stubs/servers.json")), "UTF-8");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/online")) {
                    return new MockResponse().setBody(list);
                }
                try {
                    // The list is parsed again per request; an ip with no entry, a missing query
                    // or bad JSON all end in a 404.
                    JSONArray servers = new JSONObject(list).getJSONArray("Servers");
                    for (int i = 0; i < servers.length(); i++) {
                        JSONObject entry = servers.getJSONObject(i);
                        if (entry.getString("ServerIP").equals(request.getRequestUrl().queryParameter("ip"))) {
                            return new MockResponse().setBody(new JSONObject().put("online", entry.get("Online"))
                                    .put("max", entry.get("Max")).toString());
                        }
                    }
                } catch (Exception ignored) {}
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("a360vpn.list_url", server.url("/servers.json").toString());
        return server;
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Returns without failing on timeout, so callers assert the condition themselves; the
        // sleep gives network threads time and idle runs what they posted.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

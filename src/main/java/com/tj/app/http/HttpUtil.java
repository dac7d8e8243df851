/*
 * Sends requests through one shared OkHttp client and returns the Call so that callers can cancel
 * it. The client reads and writes cookies in the WebView cookie store, and it has 60-second
 * connect, read and write timeouts. route can send every address to another base set as a system
 * property. The static block sets all of this up before the first request.
 */
package com.tj.app.http;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public class HttpUtil {

    private static final MediaType IMAGE_MEDIA_TYPE = MediaType.parse("image/jpg");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        // Also replaces the process-wide default CookieHandler with one that accepts all cookies.
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(manager);
        // the client shares its cookies with the WebView cookie store
        CLIENT.setCookieHandler(new WebCookieManager());
        CLIENT.setConnectTimeout(60, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(60, TimeUnit.SECONDS);
        CLIENT.setWriteTimeout(60, TimeUnit.SECONDS);
    }

    /**
     * With the system property tj.backend set (e.g. http://127.0.0.1:8080), every address goes to
     * that base instead of its own scheme and host.
     */
    public static String route(String url) {
        String backend = System.getProperty("tj.backend");
        return backend == null ? url : url.replaceFirst("^https?://[^/]+", backend);
    }

    public static Call enqueueGet(String userAgent, String url, Callback callback) {
        Request request = new Request.Builder().url(route(url))
                .header("User-Agent", userAgent).build();
        // enqueue runs the call on OkHttp's own threads; the result reaches callback later.
        Call call = CLIENT.newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static Call enqueuePost(String userAgent, String url, RequestBody body, Callback callback) {
        Request request = new Request.Builder().url(route(url))
                .header("User-Agent", userAgent).post(body).build();

        Call call = CLIENT.newCall(request);
        call.enqueue(callback);
        return call;
    }
}

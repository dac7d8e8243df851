/*
 * Connects java.net cookie handling to Android's WebView cookie store, so that HTTP calls and
 * WebViews see the same cookies. get reads the cookie string for a URI, and put stores each
 * Set-Cookie or Set-Cookie2 value from a response.
 */
package com.tj.app.http;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebCookieManager extends CookieManager {
    /**
     * The process-wide WebView cookie manager; every cookie read and write goes through it, not
     * through the superclass store.
     */
    private android.webkit.CookieManager cookieManager;

    public WebCookieManager() {
        this(null, null);
    }

    public WebCookieManager(CookieStore store,
                            CookiePolicy cookiePolicy) {
        super(null, cookiePolicy);
        cookieManager = android.webkit.CookieManager.getInstance();
    }

    @Override
    public Map<String, List<String>> get(URI uri,
                                         Map<String, List<String>> requestHeaders) {
        // Both arguments must be non-null; a null throws instead of returning an empty map.
        if (uri == null || requestHeaders == null) {
            throw new IllegalArgumentException("Argument is null");
        }

        String url = uri.toString();
        Map<String, List<String>> cookieMap = new HashMap<String, List<String>>();
        // The WebView store returns all cookies for the URL as one string. They are sent as a
        // single Cookie header, or not sent at all when the string is null.
        String cookie = cookieManager.getCookie(url);
        if (cookie != null) {
            cookieMap.put("Cookie", Arrays.asList(cookie));
        }
        return cookieMap;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) {
        // A null argument here is ignored quietly, unlike in get.
        if (uri == null || responseHeaders == null) {
            return;
        }

        String url = uri.toString();
        for (String key : responseHeaders.keySet()) {
            if (key == null) {
                continue;
            }
            // Header names are matched without regard to case, so both "Set-Cookie" and
            // "set-cookie" count.
            if (key.equalsIgnoreCase("Set-Cookie2")
                    || key.equalsIgnoreCase("Set-Cookie")) {
                List<String> cookies = responseHeaders.get(key);
                for (String cookie : cookies) {
                    // Each cookie is stored for the full request URL.
                    cookieManager.setCookie(url, cookie);
                }
            }
        }
    }
}

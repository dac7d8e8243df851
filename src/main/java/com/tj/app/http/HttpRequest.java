/*
 * One HTTP request and its answer. execute queues the call through HttpUtil. ResponseCallback
 * moves the result into a Message sent to this object's Handler, and ResponseHandler then calls
 * callback or stringCallback. Which one is chosen depends on whether params is empty.
 */
package com.tj.app.http;

import android.os.Handler;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.RequestBody;

public class HttpRequest {
    /**
     * The values put in Message.what by ResponseCallback and compared by ResponseHandler.
     */
    static int MSG_SUCCESS = 1;
    static int MSG_FAILURE = 0;

    public Callback responseCallback = new ResponseCallback(this);
    Handler handler = new Handler(new ResponseHandler(this));
    HttpCallback callback;
    HttpStringCallback stringCallback;
    /**
     * Extra values passed back to HttpCallback. When this is empty, HttpStringCallback is used
     * instead.
     */
    Object[] params;

    public HttpRequest(Object... params) {
        this.params = params;
    }

    public Call execute(String url) {
        // A GET with parameters sends the first one, cast to String, as the User-Agent. Without
        // parameters it sends an empty one.
        return HttpUtil.enqueueGet(params != null && params.length > 0 ? (String) params[0] : "", url, responseCallback);
    }

    public Call execute(String url, RequestBody body) {
        // A POST always sends an empty User-Agent. The params are kept only to choose the callback
        // and to pass back.
        return HttpUtil.enqueuePost("", url, body, responseCallback);
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    public void setStringCallback(HttpStringCallback callback) {
        this.stringCallback = callback;
    }
}

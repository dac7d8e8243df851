/*
 * Sends one POST per page through HttpRequest, passing the page to the request so MessageCallback
 * gets it back in params, and keeps the returned Call so the presenter can cancel it on detach.
 * One MessageCallback is created per instance and shared by every request.
 */
package com.tj.app.activity.message.model;

import com.squareup.okhttp.Call;
import com.tj.app.activity.message.params.MessageParams;
import com.tj.app.http.HttpCallback;
import com.tj.app.http.HttpRequest;

public class MessageRequestImpl implements MessageRequest {

    private HttpCallback callback;
    /**
     * Only the most recent call is kept; each requestPage replaces it, so cancelRequest reaches
     * that call alone.
     */
    private Call call;

    public MessageRequestImpl() {
        callback = new MessageCallback(this);
    }

    @Override
    public void cancelRequest() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void requestPage(int page) {
        HttpRequest request = new HttpRequest(page);
        request.setCallback(callback);
        MessageParams params = new MessageParams();
        params.addParams("message_01", page);
        // The body holds methodNum "message_01" and the page as a decimal string, built by
        // MessageParams.
        call = request.execute("http://backend.example/appAPI/message.ashx", params.buildBody());
    }
}

/*
 * Receives each result Message on the Handler's thread and hands it to the request's callback. A
 * request with parameters uses HttpCallback, and one without uses HttpStringCallback.
 */
package com.tj.app.http;

import android.os.Handler;
import android.os.Message;

class ResponseHandler implements Handler.Callback {
    final HttpRequest request;

    ResponseHandler(HttpRequest request) {
        this.request = request;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // requests created with parameters report through HttpCallback, others through HttpStringCallback
        if (msg.what == HttpRequest.MSG_SUCCESS) {
            try {
                String body = msg.getData().getString("res");
                if (request.params != null && request.params.length != 0) {
                    request.callback.onSuccess(body, request.params);
                } else {
                    request.stringCallback.onSuccess(body);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (request.params != null && request.params.length != 0) {
                    request.callback.onFailure(request.params);
                } else {
                    request.stringCallback.onFailure();
                }
            }
        } else {
            if (request.params != null && request.params.length != 0) {
                request.callback.onFailure(request.params);
            } else {
                request.stringCallback.onFailure();
            }
        }
        // Returning false lets the Handler's own handleMessage run after this.
        return false;
    }
}

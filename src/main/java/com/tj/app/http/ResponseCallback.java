/*
 * Runs on OkHttp's threads. It turns the outcome of a call into a Message and sends it to the
 * request's Handler, so that ResponseHandler handles it on that Handler's thread.
 */
package com.tj.app.http;

import android.os.Message;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class ResponseCallback implements Callback {
    final HttpRequest request;

    ResponseCallback(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        Message msg = new Message();
        msg.what = HttpRequest.MSG_FAILURE;
        this.request.handler.sendMessage(msg);
    }

    @Override
    public void onResponse(Response response) {
        Message msg = new Message();
        try {
            // The body is read here, on the network thread, and stored under "res" for
            // ResponseHandler.
            msg.getData().putString("res", response.body().string());
            // A non-2xx status counts as failure even though the body was read.
            msg.what = response.isSuccessful() ? HttpRequest.MSG_SUCCESS : HttpRequest.MSG_FAILURE;
            this.request.handler.sendMessage(msg);
        } catch (Exception e) {
            msg.what = HttpRequest.MSG_FAILURE;
            this.request.handler.sendMessage(msg);
        }
    }
}

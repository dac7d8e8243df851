/*
 * Turns the outcome of a message page request into bus events for MessagePresenter. On success it
 * wraps the raw response text and page in a MessageResponse, whose constructor parses it with
 * Gson. On failure it posts ErrorEvent 1001 for the first page, which the presenter shows as a
 * network error, or a MessageRefreshEvent for later pages, which it shows as a reload footer.
 */
package com.tj.app.activity.message.model;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.message.event.MessageRefreshEvent;
import com.tj.app.activity.message.event.MessageResponse;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpCallback;

class MessageCallback implements HttpCallback {

    final MessageRequestImpl owner;

    MessageCallback(MessageRequestImpl owner) {
        this.owner = owner;
    }

    // params[0] is the requested page
    @Override
    public void onSuccess(String respStr, Object... params) {
        Log.d("MessageCallback", "onSuccess: " + respStr);
        // The cast unboxes an Integer; an empty params array or a value of another type throws
        // here.
        int page = (int) params[0];
        BusHolder.getBus().post(new MessageResponse(respStr, page));
    }

    @Override
    public void onFailure(Object... params) {
        int page = (int) params[0];
        // Page 1 has no list yet to hold a footer, so its failure goes to the full network error
        // screen instead.
        if (page == 1) {
            BusHolder.getBus().post(new ErrorEvent(1001));
        } else {
            BusHolder.getBus().post(new MessageRefreshEvent());
        }
    }
}

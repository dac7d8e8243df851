/*
 * Turns the HTTP outcome of a reserve request into bus events. A body becomes a ReserveResult
 * tagged with its page. A failure becomes either a network ErrorEvent or a ReserveFailEvent.
 */
package com.tj.app.activity.mangerReserve.model;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.mangerReserve.event.ReserveFailEvent;
import com.tj.app.activity.mangerReserve.event.ReserveResult;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpCallback;

class ReserveCallback implements HttpCallback {

    final ReserveRequester requester;

    ReserveCallback(ReserveRequester requesterParam) {
        requester = requesterParam;
    }

    @Override
    public void onSuccess(String jsonResponse, Object... args) {
        Log.d("dev_user", "onSuccess: "+jsonResponse );
        // args[0] must be a non-null Integer holding the page, or the unboxing cast throws.
        int page = (int) args[0];
        BusHolder.getBus().post(new ReserveResult(jsonResponse, page));
    }

    @Override
    public void onFailure(Object... args) {
        int errorCode = (int) args[0];
        // Code 1 becomes ErrorEvent 1001, the network-error screen; every other code becomes the
        // reload footer.
        if (errorCode == 1) {
            BusHolder.getBus().post(new ErrorEvent(1001));
        } else {
            BusHolder.getBus().post(new ReserveFailEvent());
        }
    }
}

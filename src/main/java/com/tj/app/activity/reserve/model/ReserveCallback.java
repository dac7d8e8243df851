/*
 * Turns the HTTP outcome of a reservation request into bus events, as RegisterCallback does for
 * registration. A failure posts an ErrorEvent with code 1001, and a response body is logged at
 * debug level and then posted as a ReserveSuccessEvent.
 */
package com.tj.app.activity.reserve.model;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.reserve.event.ReserveSuccessEvent;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class ReserveCallback implements HttpStringCallback {
    final ReserveInteractorImpl owner;

    ReserveCallback(ReserveInteractorImpl reserveInteractor) {
        owner = reserveInteractor;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(new ErrorEvent(1001));
    }

    @Override
    public void onSuccess(String json) {
        Log.d("devuser", "onSuccess: " + json);
        BusHolder.getBus().post(new ReserveSuccessEvent(json));
    }
}

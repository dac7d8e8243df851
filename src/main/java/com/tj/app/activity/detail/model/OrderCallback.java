/*
 * Turns the outcome of the order HTTP request into bus events. A failure posts the same ErrorEvent
 * code 1001 as the detail callback, so the code alone doesn't tell the two apart. A success logs
 * the body and posts a ReserveResponse.
 */
package com.tj.app.activity.detail.model;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.detail.event.ReserveResponse;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class OrderCallback implements HttpStringCallback {
    final DetailInteractorImpl interactor;

    OrderCallback(DetailInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(new ErrorEvent(1001));
    }

    @Override
    public void onSuccess(String response) {
        Log.d("devtester", "onSuccess: " + response);
        BusHolder.getBus().post(new ReserveResponse(response));
    }
}

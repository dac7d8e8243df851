/*
 * Turns the outcome of the detail HTTP request into bus events. A failure posts an ErrorEvent with
 * code 1001, and a success logs the body and posts a DetailResponse, which parses the body while
 * it is constructed, before the post.
 */
package com.tj.app.activity.detail.model;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.detail.event.DetailResponse;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class DetailCallback implements HttpStringCallback {
    final DetailInteractorImpl interactor;

    DetailCallback(DetailInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(new ErrorEvent(1001));
    }

    @Override
    public void onSuccess(String response) {
        Log.d("DetailInteractorImpl", "onSuccess: " + response);
        BusHolder.getBus().post(new DetailResponse(response));
    }
}

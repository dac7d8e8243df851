/*
 * Receives the banner HTTP result and posts it to the shared bus. On success it logs the JSON and
 * wraps it in a BannerResponse; on failure it posts whatever error event the model's
 * createErrorEvent builds.
 */
package com.tj.app.activity.home.model;

import android.util.Log;

import com.tj.app.bus.BusHolder;
import com.tj.app.activity.home.event.BannerResponse;
import com.tj.app.http.HttpStringCallback;

class BannerCallback implements HttpStringCallback {

    final HomeModelImpl model;

    BannerCallback(HomeModelImpl model) {
        this.model = model;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(model.createErrorEvent());
    }

    @Override
    public void onSuccess(String json) {
        Log.d("HomeLog", "OnPullBannerDatasFinish: json = " + json);
        BusHolder.getBus().post(new BannerResponse(json));
    }
}

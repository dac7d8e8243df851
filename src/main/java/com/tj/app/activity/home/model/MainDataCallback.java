/*
 * Receives the main-data HTTP result and posts to the shared bus either the event the model builds
 * from the JSON through produceMainDatas or, on failure, the model's error event.
 */
package com.tj.app.activity.home.model;

import android.util.Log;

import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class MainDataCallback implements HttpStringCallback {

    final HomeModelImpl model;

    MainDataCallback(HomeModelImpl model) {
        this.model = model;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(model.createErrorEvent());
    }

    @Override
    public void onSuccess(String json) {
        Log.d("HomeLog", "OnPullMainDatasFinish: json = " + json);
        BusHolder.getBus().post(model.produceMainDatas(json));
    }
}

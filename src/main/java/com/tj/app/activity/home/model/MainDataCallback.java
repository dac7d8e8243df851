package com.tj.app.activity.home.model;

import android.util.Log;

import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class MainDataCallback implements HttpStringCallback {

    final HomePresenterImpl presenter;

    MainDataCallback(HomePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().c(presenter.createErrorEvent());
    }

    @Override
    public void onSuccess(String json) {
        Log.d("HomeLog", "OnPullMainDatasFinish: json = " + json);
        BusHolder.getBus().c(presenter.produceMainDatas(json));
    }
}

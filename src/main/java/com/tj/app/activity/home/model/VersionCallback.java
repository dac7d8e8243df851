/*
 * Receives the version-check HTTP result; success logs the JSON and posts a VersionResponse on the
 * shared bus, and failure is ignored with no event posted.
 */
package com.tj.app.activity.home.model;

import android.util.Log;

import com.tj.app.bus.BusHolder;
import com.tj.app.activity.home.event.VersionResponse;
import com.tj.app.http.HttpStringCallback;

class VersionCallback implements HttpStringCallback {

    final HomeModelImpl model;

    VersionCallback(HomeModelImpl model) {
        this.model = model;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String json) {
        Log.d("HomeLog", "UPDATE_VERSION: " + json);
        BusHolder.getBus().post(new VersionResponse(json));
    }
}

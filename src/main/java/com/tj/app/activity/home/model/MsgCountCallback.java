/*
 * Receives the message-count HTTP result; success logs the JSON and posts a MsgCountResponse on
 * the shared bus, while failure posts nothing, so subscribers get no event at all.
 */
package com.tj.app.activity.home.model;

import android.util.Log;

import com.tj.app.bus.BusHolder;
import com.tj.app.activity.home.event.MsgCountResponse;
import com.tj.app.http.HttpStringCallback;

class MsgCountCallback implements HttpStringCallback {

    final HomeModelImpl model;

    MsgCountCallback(HomeModelImpl model) {
        this.model = model;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String json) {
        Log.d("HomeLog", "OnPullMsgCountFinish: json = " + json);
        BusHolder.getBus().post(new MsgCountResponse(json));
    }
}

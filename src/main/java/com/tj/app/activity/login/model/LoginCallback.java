/*
 * Turns the outcome of the login HTTP request into bus events. A failure posts ErrorEvent with
 * code 1001, and a success posts a LoginSuccessEvent built from the response body.
 */
package com.tj.app.activity.login.model;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.login.event.LoginSuccessEvent;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class LoginCallback implements HttpStringCallback {
    final LoginModelImpl model;

    LoginCallback(LoginModelImpl model) {
        this.model = model;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(new ErrorEvent(1001));
    }

    @Override
    public void onSuccess(String json) {
        Log.d("devlog", "onSuccess");
        // Parsing happens inside the event's constructor, on whatever thread calls onSuccess.
        BusHolder.getBus().post(new LoginSuccessEvent(json));
    }
}

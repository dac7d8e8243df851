/*
 * Passes HTTP results of the password change to the bus. A failure posts ErrorEvent with code
 * 1001; a success logs the body and posts a ChangePasswordResponse parsed from it. Only
 * subscribers registered when the event is posted see the result.
 */
package com.tj.app.activity.changePassword.model;

import android.util.Log;

import com.tj.app.activity.changePassword.event.ChangePasswordResponse;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class ChangePasswordCallback implements HttpStringCallback {

    final ChangePasswordModelImpl model;

    ChangePasswordCallback(ChangePasswordModelImpl model) {
        this.model = model;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(new ErrorEvent(1001));
    }

    @Override
    public void onSuccess(String s) {
        Log.d("appdev", "onSuccess: " + s);
        BusHolder.getBus().post(new ChangePasswordResponse(s));
    }

}

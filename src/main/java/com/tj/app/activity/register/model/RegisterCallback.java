/*
 * Turns the HTTP outcome of a registration request into bus events. A failure posts an ErrorEvent
 * with code 1001, and a response posts a RegisterSuccessEvent holding the raw body, which
 * RegisterPresenter then checks.
 */
package com.tj.app.activity.register.model;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.register.event.RegisterSuccessEvent;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class RegisterCallback implements HttpStringCallback {
    final RegisterInteractorImpl owner;

    RegisterCallback(RegisterInteractorImpl registerInteractor) {
        owner = registerInteractor;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(new ErrorEvent(1001));
    }

    @Override
    public void onSuccess(String json) {
        BusHolder.getBus().post(new RegisterSuccessEvent(json));
    }
}

/*
 * Validates the registration input and, when it passes, sends it as a form request whose result
 * comes back through RegisterCallback. Every outcome reaches the presenter as a bus event rather
 * than as a return value.
 */
package com.tj.app.activity.register.model;

import com.squareup.okhttp.Call;
import com.tj.app.activity.register.event.RegisterErrorEvent;
import com.tj.app.activity.register.request.RegisterRequest;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpRequest;
import com.tj.app.http.HttpStringCallback;
import com.tj.app.util.StringUtils;

public class RegisterInteractorImpl implements RegisterInteractor {
    private Call call;
    private HttpStringCallback callback = new RegisterCallback(this);

    @Override
    public void cancel() {
        // The call is null before any request has been sent, and skipping an already cancelled
        // call keeps repeated cancels harmless.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void register(String userName, String pwd, String pwdConfirm, String roomNum) {
        // Checks run in a fixed order and only the first failure is posted. With both user name
        // and room number empty, only the user-name message appears. No request starts, so call
        // keeps its previous value.
        if (StringUtils.isEmpty(userName)) {
            BusHolder.getBus().post(new RegisterErrorEvent("请输入用户名"));
        } else if (StringUtils.isEmpty(roomNum)) {
            BusHolder.getBus().post(new RegisterErrorEvent("请输入房间号"));
        } else if (StringUtils.isEmpty(pwd)) {
            BusHolder.getBus().post(new RegisterErrorEvent("请输入密码"));
        } else if (StringUtils.isEmpty(pwdConfirm)) {
            BusHolder.getBus().post(new RegisterErrorEvent("请输入确认密码"));
        } else if (!pwd.equals(pwdConfirm)) {
            BusHolder.getBus().post(new RegisterErrorEvent("密码与确认密码不一致"));
        } else {
            RegisterRequest request = new RegisterRequest();
            request.putParams("member_02", userName, StringUtils.encrypt(pwd), roomNum);
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setStringCallback(callback);
            call = httpRequest.execute("https://app.example/appAPI/member.ashx", request.buildBody());
        }
    }
}

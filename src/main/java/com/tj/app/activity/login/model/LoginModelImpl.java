/*
 * Validates login input and then sends the request. An empty username or password posts a
 * LoginErrorEvent and no network call is made. Otherwise the password goes through
 * StringUtils.encrypt and the form is posted with the shared LoginCallback. The latest Call is
 * kept so that cancelRequest can stop it.
 */
package com.tj.app.activity.login.model;

import com.squareup.okhttp.Call;
import com.tj.app.activity.login.event.LoginErrorEvent;
import com.tj.app.activity.login.params.LoginParams;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpRequest;
import com.tj.app.http.HttpStringCallback;
import com.tj.app.util.StringUtils;

public class LoginModelImpl implements LoginModel {
    private Call call;
    private HttpStringCallback callback = new LoginCallback(this);

    @Override
    public void cancelRequest() {
        // Does nothing if no request was ever made or the current one is already cancelled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void login(String username, String password) {
        // The username is checked first, so when both fields are empty only the username prompt is
        // posted.
        if (StringUtils.isEmpty(username)) {
            BusHolder.getBus().post(new LoginErrorEvent("请输入用户名"));
        } else if (StringUtils.isEmpty(password)) {
            BusHolder.getBus().post(new LoginErrorEvent("请输入密码"));
        } else {
            LoginParams params = new LoginParams();
            params.addLoginParams("member_01", username, StringUtils.encrypt(password));
            HttpRequest request = new HttpRequest();
            request.setStringCallback(callback);
            call = request.execute("https://app.example/appAPI/member.ashx", params.buildBody());
        }
    }
}

/*
 * Bus event that parses the login response JSON into a LoginBean on construction, so subscribers
 * receive a ready bean.
 */
package com.tj.app.activity.login.event;

import com.google.gson.Gson;
import com.tj.app.activity.login.bean.LoginBean;

public class LoginSuccessEvent {
    public LoginBean loginBean;

    public LoginSuccessEvent(String json) {
        loginBean = new Gson().fromJson(json, LoginBean.class);
    }
}

/*
 * Adds the method number, login name and password entries from which the login request body is
 * built.
 */
package com.tj.app.activity.login.params;

import com.tj.app.activity.base.BaseParams;

public class LoginParams extends BaseParams {
    public void addLoginParams(String methodNum, String loginName, String password) {
        params.add("methodNum", methodNum);
        params.add("loginName", loginName);
        params.add("password", password);
    }
}

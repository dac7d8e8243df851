/*
 * Adds the registration values to the inherited form params under the server's keys; for example,
 * userName goes out as loginName and roomNum as roomNumber.
 */
package com.tj.app.activity.register.request;

import com.tj.app.activity.base.BaseParams;

public class RegisterRequest extends BaseParams {

    public void putParams(String methodName, String userName, String pwd, String roomNum) {
        params.add("methodNum", methodName);
        params.add("loginName", userName);
        params.add("password", pwd);
        params.add("roomNumber", roomNum);
    }
}

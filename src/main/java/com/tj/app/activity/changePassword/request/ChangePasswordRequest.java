/*
 * Fills the inherited params with the method number, the member id, the old password as password1
 * and the new password as password2.
 */
package com.tj.app.activity.changePassword.request;

import com.tj.app.activity.base.BaseParams;

public class ChangePasswordRequest extends BaseParams {

    public void buildParams(String method, String mid, String oldPwd, String newPwd) {
        params.add("methodNum", method);
        params.add("mid", mid);
        params.add("password1", oldPwd);
        params.add("password2", newPwd);
    }
}

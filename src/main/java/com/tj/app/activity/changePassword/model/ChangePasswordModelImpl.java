/*
 * Checks the three password-change inputs and reports the first missing one as a
 * ChangePasswordMessage on the bus. When all three are present it sends an OkHttp form request,
 * and ChangePasswordCallback turns the result into bus events.
 */
package com.tj.app.activity.changePassword.model;

import com.squareup.okhttp.Call;
import com.tj.app.activity.changePassword.event.ChangePasswordMessage;
import com.tj.app.activity.changePassword.request.ChangePasswordRequest;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpRequest;
import com.tj.app.http.HttpStringCallback;
import com.tj.app.util.StringUtils;

public class ChangePasswordModelImpl implements ChangePasswordModel {

    /**
     * OKhttp的call
     * @see com.tj.app.http.HttpRequest
     */
    private Call call;

    /**
     * 请求回调
     */
    private HttpStringCallback callback = new ChangePasswordCallback(this);

    @Override
    public void cancel() {
        // Makes cancel do nothing before any request, or when the call is already cancelled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public void changePassword(String userName, String oldPwd, String newPwd) {
        // Checks stop at the first empty value: if the user name and old password are both empty,
        // only the user-name prompt is posted and no request is sent.
        if (StringUtils.isEmpty(userName)) {
            BusHolder.getBus().post(new ChangePasswordMessage("请输入用户名"));
        } else if (StringUtils.isEmpty(oldPwd)) {
            BusHolder.getBus().post(new ChangePasswordMessage("请输入旧密码"));
        } else if (StringUtils.isEmpty(newPwd)) {
            BusHolder.getBus().post(new ChangePasswordMessage("请输入新密码"));
        } else {
            ChangePasswordRequest request = new ChangePasswordRequest();
            // Both passwords pass through StringUtils.encrypt before being added to the form with
            // the user name.
            request.buildParams("member_03", userName, StringUtils.encrypt(oldPwd), StringUtils.encrypt(newPwd));
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setStringCallback(callback);
            // Only the latest Call is kept, so cancel stops the most recent request and not
            // earlier ones.
            call = httpRequest.execute("https://service.example/appAPI/member.ashx", request.buildBody());
        }
    }
}

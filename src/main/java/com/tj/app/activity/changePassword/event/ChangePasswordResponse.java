/*
 * Bus event whose constructor parses the response JSON with Gson into a ChangePasswordBean;
 * malformed text throws there, before the event is posted.
 */
package com.tj.app.activity.changePassword.event;

import com.google.gson.Gson;
import com.tj.app.activity.changePassword.bean.ChangePasswordBean;

public class ChangePasswordResponse {
    public ChangePasswordBean bean;

    public ChangePasswordResponse(String response) {
        Gson gson = new Gson();
        bean = gson.fromJson(response, ChangePasswordBean.class);
    }
}

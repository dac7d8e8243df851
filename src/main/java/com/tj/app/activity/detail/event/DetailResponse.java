/*
 * Bus event carrying a detail reply, which Gson parses into a DetailBean when the event is
 * constructed.
 */
package com.tj.app.activity.detail.event;

import com.google.gson.Gson;
import com.tj.app.activity.detail.bean.DetailBean;

public class DetailResponse {
    public DetailBean detail;
    public DetailResponse(String json) {
        detail = new Gson().fromJson(json, DetailBean.class);
    }
}

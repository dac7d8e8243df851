/*
 * Bus event for an order reply; the constructor parses the JSON into a ReserveBean with Gson.
 */
package com.tj.app.activity.detail.event;

import com.google.gson.Gson;
import com.tj.app.activity.reserve.bean.ReserveBean;

public class ReserveResponse {
    public ReserveBean reserve;
    public ReserveResponse(String json) {
        reserve = new Gson().fromJson(json, ReserveBean.class);
    }
}

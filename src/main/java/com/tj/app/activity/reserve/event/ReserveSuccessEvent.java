/*
 * Wraps a reservation response, parsing the JSON body into a ReserveBean as the event is built.
 */
package com.tj.app.activity.reserve.event;

import com.google.gson.Gson;
import com.tj.app.activity.reserve.bean.ReserveBean;

public class ReserveSuccessEvent {
    public ReserveBean bean;

    public ReserveSuccessEvent(String json) {
        this.bean = new Gson().fromJson(json, ReserveBean.class);
    }
}

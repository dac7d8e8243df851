/*
 * Wraps a reply to an order submit, turned from raw JSON text into a ReserveBean with Gson when
 * the event is built.
 */
package com.tj.app.activity.shop.event;

import com.google.gson.Gson;
import com.tj.app.activity.reserve.bean.ReserveBean;

public class ReserveInfoEvent {
    public ReserveBean reserveBean;

    public ReserveInfoEvent(String data) {
        this.reserveBean = new Gson().fromJson(data, ReserveBean.class);
    }
}

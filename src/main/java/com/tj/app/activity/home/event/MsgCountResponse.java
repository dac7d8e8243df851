/*
 * Parses message-count JSON with Gson into msgCount; any exception is swallowed and leaves
 * msgCount null, so subscribers should check it.
 */
package com.tj.app.activity.home.event;

import com.google.gson.Gson;
import com.tj.app.activity.home.bean.MsgCountBean;

public class MsgCountResponse {

    public MsgCountBean msgCount;

    public MsgCountResponse(String json) {
        try {
            msgCount = new Gson().fromJson(json, MsgCountBean.class);
        } catch (Exception e) {

        }
    }
}

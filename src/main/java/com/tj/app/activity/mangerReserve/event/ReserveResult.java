/*
 * Bus event pairing the Gson-parsed reserve response with its page. Parsing runs in the
 * constructor, so malformed JSON throws before the event is posted.
 */
package com.tj.app.activity.mangerReserve.event;

import com.google.gson.Gson;
import com.tj.app.activity.mangerReserve.bean.MangerReserveBean;

public class ReserveResult {

    public MangerReserveBean response;
    public int page;

    public ReserveResult(String result, int page) {
        this.page = page;
        Gson gson = new Gson();
        this.response = gson.fromJson(result, MangerReserveBean.class);
    }
}

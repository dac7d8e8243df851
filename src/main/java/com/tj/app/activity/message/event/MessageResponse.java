package com.tj.app.activity.message.event;

import com.google.gson.Gson;
import com.tj.app.activity.message.bean.MessageBean;

public class MessageResponse {

    public int page;
    public MessageBean message;

    /**
     * page is the requested page, so 1 means the first load.
     */
    public MessageResponse(String json, int page) {
        this.page = page;
        Gson gson = new Gson();
        this.message = gson.fromJson(json, MessageBean.class);
    }
}

package com.tj.app.activity.message.event;

import com.google.gson.Gson;
import com.tj.app.activity.message.bean.MessageBean;

public class MessageResponse {

    public int loadType;
    public MessageBean message;

    /**
     * loadType is the requested page, so 1 means the first load.
     */
    public MessageResponse(String json, int loadType) {
        this.loadType = loadType;
        Gson gson = new Gson();
        this.message = gson.fromJson(json, MessageBean.class);
    }
}

package com.tj.app.activity.message.bean;

import java.util.List;

public class MessageBean {
    /**
     * RecyclerView view types: an ordinary row and the load-more footer.
     */
    public static final int NORMAL = 0;
    public static final int LOAD_MORE = 1;
    /**
     * The presenter treats only 0 as success.
     */
    private int code;
    private List<MessageBean$DataBean> data;

    public int getCode() {
        return code;
    }

    public List<MessageBean$DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<MessageBean$DataBean> data) {
        this.data = data;
    }

}

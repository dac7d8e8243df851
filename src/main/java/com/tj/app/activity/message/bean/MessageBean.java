/*
 * Gson target for the message list response: code is 0 on success, as MessagePresenter checks, and
 * data holds one DataBean per message. Besides the parsed fields it carries the two RecyclerView
 * view-type constants that MessageAdapter returns and compares.
 */
package com.tj.app.activity.message.bean;

import java.util.List;

public class MessageBean {
    /**
     * Static, so Gson skips these when parsing; they are view types, not response fields.
     */
    public static final int NORMAL = 0;
    public static final int LOAD_MORE = 1;
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message; Gson fills the three fields from JSON keys with the same names, and
     * MessageAdapter shows them as title, content and time.
     */
    public static class DataBean {
        private String createDate;
        private String messageContent;
        private String messageTitle;

        public String getCreateDate() {
            return createDate;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }
    }
}

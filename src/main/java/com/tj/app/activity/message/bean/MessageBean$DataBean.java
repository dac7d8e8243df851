package com.tj.app.activity.message.bean;

/**
 * One message as Gson parses it. Fields are matched by name, so renaming one leaves it null.
 */
public class MessageBean$DataBean {
    /**
     * Kept as the server's text and shown unparsed.
     */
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

/*
 * Holds a parsed message-count response: a status code and a single integer in data, filled by
 * Gson in MsgCountResponse.
 */
package com.tj.app.activity.home.bean;

public class MsgCountBean {

    private int code;

    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(int data) {
        this.data = data;
    }
}

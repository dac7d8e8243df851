/*
 * Holds the result code and message of a booking reply; there are no setters.
 */
package com.tj.app.activity.reserve.bean;

public class ReserveBean {
    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Holds the result code and message of a registration reply; there are no setters.
 */
package com.tj.app.activity.register.bean;

public class RegisterBean {
    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

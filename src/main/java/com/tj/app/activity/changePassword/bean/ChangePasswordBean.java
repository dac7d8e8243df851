/*
 * Holds the result code and message of a password-change reply; it has no setters, so the fields
 * are set only by reflection or stay at 0 and null.
 */
package com.tj.app.activity.changePassword.bean;

public class ChangePasswordBean {
    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

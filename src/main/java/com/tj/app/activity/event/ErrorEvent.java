/*
 * Bus event for a failed request, identified by a numeric code; the password-change callback posts
 * one with 1001.
 */
package com.tj.app.activity.event;

/**
 * ErrorEvent.java
 */
public class ErrorEvent {

    /**
     * 错误代码
     */
    public int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}

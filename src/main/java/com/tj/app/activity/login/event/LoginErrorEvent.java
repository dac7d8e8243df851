/*
 * Bus event carrying the message shown when login input is rejected.
 */
package com.tj.app.activity.login.event;

public class LoginErrorEvent {
    public String message;

    public LoginErrorEvent(String s) {
        this.message = s;
    }
}

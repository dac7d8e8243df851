/*
 * Bus event with a prompt that the model posts when a password-change field is empty.
 */
package com.tj.app.activity.changePassword.event;

public class ChangePasswordMessage {
    public String message;
    public ChangePasswordMessage(String message) {
        this.message = message;
    }
}

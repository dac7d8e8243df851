/*
 * Contract for the password-change model: start a change request, or cancel the one in flight.
 */
package com.tj.app.activity.changePassword.model;

public interface ChangePasswordModel {
    void cancel();
    void changePassword(String userName, String oldPwd, String newPwd);
}

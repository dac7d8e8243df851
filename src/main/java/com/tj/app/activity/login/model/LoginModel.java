/*
 * Contract for starting a login request and cancelling one that is still in flight.
 */
package com.tj.app.activity.login.model;

public interface LoginModel {
    void login(String username, String password);

    void cancelRequest();
}

/*
 * Registration work behind the presenter: validate and send, or stop the pending request.
 */
package com.tj.app.activity.register.model;

public interface RegisterInteractor {

  void register(String userName, String pwd, String pwdConfirm, String roomNum);

  void cancel();
}

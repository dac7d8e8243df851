/*
 * Callbacks the register presenter uses on top of the progress methods from BaseView.
 */
package com.tj.app.activity.register.view;

import com.tj.app.activity.base.BaseView;

public interface RegisterView extends BaseView {

  void showMessage(String message);

  void onRegisterSuccess();
}

/*
 * Screen callbacks the login presenter uses to show messages, hand over member data and close the
 * screen.
 */
package com.tj.app.activity.login.view;

import com.tj.app.activity.base.BaseView;
import com.tj.app.activity.login.bean.LoginBean;

public interface LoginView extends BaseView {
    void showToast(String s);

    void closeView();

    void onLoginSuccess(LoginBean.DataBean data);
}

/*
 * Callbacks for showing result text and for closing the page after a successful change.
 */
package com.tj.app.activity.changePassword.view;

import com.tj.app.activity.base.BaseView;

public interface ChangePasswordView extends BaseView {
    void showMessage(String message);

    void finishPage();
}

/*
 * Callbacks through which a presenter reports reservation errors, success messages and failure
 * messages.
 */
package com.tj.app.activity.reserve.view;

import com.tj.app.activity.base.BaseView;

public interface ReserveView extends BaseView {

    void showError(String message);

    void showSuccess(String message);

    void showFailure(String message);

}

/*
 * Drives the change-password screen: submit shows progress and hands the member id and both
 * passwords to the model, and results come back as Otto bus events that are dispatched by
 * parameter type to the three subscriber methods. A response with code 0 shows a success message
 * and closes the page. Any other code shows the server's message, and validation or network
 * failures hide progress and show text. detachView cancels the model's pending work after the base
 * detach.
 */
package com.tj.app.activity.changePassword.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.changePassword.event.ChangePasswordMessage;
import com.tj.app.activity.changePassword.event.ChangePasswordResponse;
import com.tj.app.activity.changePassword.model.ChangePasswordModel;
import com.tj.app.activity.changePassword.model.ChangePasswordModelImpl;
import com.tj.app.activity.changePassword.view.ChangePasswordView;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.changePassword.bean.ChangePasswordBean;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    private ChangePasswordModel interactor = new ChangePasswordModelImpl();

    @Override
    public void detachView() {
        super.detachView();
        interactor.cancel();
    }

    public void submit(String mid, String oldPwd, String newPwd) {
        view.showProgress();
        interactor.changePassword(mid, oldPwd, newPwd);
    }

    @Subscribe
    public void changePwdSuccess(ChangePasswordResponse response) {
        ChangePasswordBean bean = response.bean;
        if (view != null) {
            view.hideProgress();
            if (bean.getCode() == 0) {
                view.showMessage("密码修改成功");
                view.finishPage();
            } else {
                view.showMessage(bean.getMsg());
            }
        }
    }

    /**
     * Receives ChangePasswordMessage events and shows their text as is.
     */
    @Subscribe
    public void checkError(ChangePasswordMessage message) {
        view.hideProgress();
        view.showMessage(message.message);
    }

    /**
     * Otto delivers every posted ErrorEvent to this method while the presenter is registered,
     * whatever request produced it.
     */
    @Subscribe
    public void networkError(ErrorEvent event) {
        view.hideProgress();
        view.showMessage("网络异常");
    }
}

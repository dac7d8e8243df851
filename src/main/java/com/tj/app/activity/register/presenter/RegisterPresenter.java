/*
 * Mediates between the register screen and RegisterInteractorImpl. register shows progress and
 * starts the interactor, and the three subscriber methods hide the progress and report whichever
 * event comes back. The subscribers act only while the presenter is registered on the bus.
 * detachView stops any request still pending.
 */
package com.tj.app.activity.register.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.register.event.RegisterErrorEvent;
import com.tj.app.activity.register.event.RegisterSuccessEvent;
import com.tj.app.activity.register.model.RegisterInteractor;
import com.tj.app.activity.register.model.RegisterInteractorImpl;
import com.tj.app.activity.register.bean.RegisterBean;
import com.tj.app.activity.register.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private RegisterInteractor interactor;

    public RegisterPresenter() {
        interactor = new RegisterInteractorImpl();
    }

    public void register(String userName, String pwd, String pwdConfirm, String roomNum) {
        view.showProgress();
        interactor.register(userName, pwd, pwdConfirm, roomNum);
    }

    @Subscribe
    public void checkError(RegisterErrorEvent event) {
        view.hideProgress();
        view.showMessage(event.message);
    }

    @Subscribe
    public void networkError(ErrorEvent event) {
        if (view != null) {
            view.hideProgress();
            view.showMessage("网络异常");
        }
    }

    @Subscribe
    public void registerSuccess(RegisterSuccessEvent successEvent) {
        if (view != null) {
            view.hideProgress();
            RegisterBean bean = successEvent.result;
            if (bean.getCode() == 0) {  //注册成功
                // onRegisterSuccess finishes the activity before the server message is shown. A
                // non-zero code keeps the form open and shows only the message.
                view.onRegisterSuccess();
                view.showMessage(bean.getMsg());
            } else {
                view.showMessage(bean.getMsg());
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        interactor.cancel();
    }
}

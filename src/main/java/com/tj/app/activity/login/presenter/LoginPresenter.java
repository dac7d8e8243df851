/*
 * Links the login screen to LoginModelImpl. login shows progress and starts the model, and every
 * outcome arrives as a bus event that hides progress. A validation error or network failure shows
 * a toast. A response with code 0 hands the member data to the view and closes it, while any other
 * code shows the server's message. detachView cancels any pending request.
 */
package com.tj.app.activity.login.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.login.bean.LoginBean;
import com.tj.app.activity.login.event.LoginErrorEvent;
import com.tj.app.activity.login.event.LoginSuccessEvent;
import com.tj.app.activity.login.model.LoginModel;
import com.tj.app.activity.login.model.LoginModelImpl;
import com.tj.app.activity.login.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    private LoginModel model = new LoginModelImpl();

    @Override
    public void detachView() {
        super.detachView();
        model.cancelRequest();
    }

    public void login(String username, String password) {
        view.showProgress();
        model.login(username, password);
    }

    @Subscribe
    public void checkError(LoginErrorEvent event) {
        view.hideProgress();
        view.showToast(event.message);
    }

    @Subscribe
    public void loginSuccess(LoginSuccessEvent event) {
        LoginBean bean = event.loginBean;
        // Skips all UI work if no view is attached when the response arrives.
        if (view != null) {
            view.hideProgress();
            if (bean.getCode() == 0) {
                view.onLoginSuccess(bean.getData());
                view.closeView();
            } else {
                view.showToast(bean.getMsg());
            }
        }
    }

    @Subscribe
    public void networkError(ErrorEvent event) {
        view.hideProgress();
        view.showToast("网络异常");
    }
}

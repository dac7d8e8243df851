/*
 * Drives a reservation submit for a ReserveView: submitReserve shows progress and hands the fields
 * to the interactor, and the Otto @Subscribe handlers hide progress and report the outcome. A
 * ReserveSuccessEvent with code 0 shows success and any other code shows failure, both with the
 * bean's message, while ErrorEvent and ReserveErrorEvent show an error.
 */
package com.tj.app.activity.reserve.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.reserve.event.ReserveErrorEvent;
import com.tj.app.activity.reserve.event.ReserveSuccessEvent;
import com.tj.app.activity.reserve.model.ReserveInteractor;
import com.tj.app.activity.reserve.model.ReserveInteractorImpl;
import com.tj.app.activity.reserve.view.ReserveView;

public class ReservePresenter extends BasePresenter<ReserveView> {

    private ReserveInteractor reserveModel = new ReserveInteractorImpl();

    public void submitReserve(String mid, String orderData, String phone, String roomNumber, String remarks) {
        view.showProgress();
        reserveModel.reserve(mid, orderData, phone, roomNumber, remarks);
    }

    @Subscribe
    public void networkError(ErrorEvent event) {
        view.hideProgress();
        // Network failures show this fixed text rather than anything carried by the event.
        view.showError("网络异常");
    }


    @Subscribe
    public void subimitFinish(ReserveSuccessEvent event) {
        view.hideProgress();

        if (event.bean.getCode() == 0) {
            view.showSuccess(event.bean.getMsg());

        } else {
            view.showFailure(event.bean.getMsg());
        }

    }

    @Subscribe
    public void valudationCheck(ReserveErrorEvent event) {
        view.hideProgress();
        view.showError(event.message);
    }
}

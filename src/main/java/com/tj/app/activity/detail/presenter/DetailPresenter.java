/*
 * Connects the detail screen to DetailInteractor: loadDetail and submitOrder show progress and
 * hand the work to the model. Results come back as Otto bus events to the @Subscribe methods, and
 * each of those hides the progress again. Detaching the view also cancels the model.
 */
package com.tj.app.activity.detail.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.detail.event.DetailResponse;
import com.tj.app.activity.detail.event.ReserveResponse;
import com.tj.app.activity.detail.model.DetailInteractor;
import com.tj.app.activity.detail.model.DetailInteractorImpl;
import com.tj.app.activity.detail.bean.DetailBean;
import com.tj.app.activity.detail.view.DetailView;
import com.tj.app.activity.event.ErrorEvent;

public class DetailPresenter extends BasePresenter<DetailView> {

    /**
     * Does the requests; its results arrive as bus events, not as return values.
     */
    private DetailInteractor model = new DetailInteractorImpl();

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the model's pending work once the view is gone.
        model.cancel();
    }

    public void loadDetail(int id) {
        view.showProgress();
        model.loadDetail(id);
    }

    public void submitOrder(String mid, String phone, String roomNumber, DetailBean.DataBean orderData, String remarks) {
        view.showProgress();
        model.submitOrder(mid,phone,roomNumber,orderData,remarks);
    }

    @Subscribe
    public void networkError(ErrorEvent event) {
        if (null != view) {
            view.hideProgress();
            // Only error code 1001 shows the network-error screen; other codes just end the
            // progress indicator.
            if (1001 == event.code) {
                view.showNetworkError();
            }
        }
    }

    @Subscribe
    public void pullDatasSuccess(DetailResponse response) {


        if (null != this.view) {
            this.view.hideProgress();
            this.view.hideNetworkError();
            // A response code of 0 counts as success and shows the data; any other code shows the
            // empty state.
            if (response.detail.getCode()==0) {
                this.view.showDetail(response.detail.getData());
            }else{
                this.view.showNoData();
            }
        }
    }

    /**
     * Ends progress, shows the server's message, then tells the view the submission is done.
     */
    @Subscribe
    public void subimitFinish(ReserveResponse response) {
        this.view.hideProgress();
        this.view.showMessage(response.reserve.getMsg());
        this.view.onSubmitted();
    }
}

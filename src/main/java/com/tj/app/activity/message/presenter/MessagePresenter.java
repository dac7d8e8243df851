/*
 * Drives the message screen: loadPage shows progress and starts a request, and three Otto
 * subscriber methods turn the bus events posted by MessageCallback into view updates. First-page
 * results and errors use full-screen progress, error and no-data states, while later pages report
 * through the footer states 1 failed, 2 loading and 3 finished. The subscribers only get events if
 * the presenter is registered on the bus, and most of them call the view without checking for
 * null.
 */
package com.tj.app.activity.message.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.message.event.MessageRefreshEvent;
import com.tj.app.activity.message.event.MessageResponse;
import com.tj.app.activity.message.model.MessageRequest;
import com.tj.app.activity.message.model.MessageRequestImpl;
import com.tj.app.activity.message.view.MessageView;

public class MessagePresenter extends BasePresenter<MessageView>{

    private MessageRequest model;

    public MessagePresenter() {
        model = new MessageRequestImpl();
    }

    @Override
    public void detachView() {
        // Cancels the latest request before the base class detaches the view.
        model.cancelRequest();
        super.detachView();
    }

    // page 1 is the first load; later pages show progress in the list footer
    public void loadPage(int page) {
        if (page == 1) {
            view.showProgress();
        } else {
            // Footer goes to the loading state and is redrawn before the request is sent.
            view.setLoadMoreState(2);
            view.updateFooter();
        }
        model.requestPage(page);
    }

    @Subscribe
    public void networkError(ErrorEvent event) {
        if (view != null) {
            view.hideProgress();
            // Codes other than 1001 only hide progress.
            if (1001 == event.code) {
                view.showNetworkError();
            }
        }
    }

    @Subscribe
    public void pullDatasSuccess(MessageResponse response) {
        view.hideProgress();
        view.hideNetworkError();
        // A null body, a nonzero code, or a missing or empty data list all count as no data.
        if (response.message == null || response.message.getCode() != 0 || response.message.getData() == null
                || response.message.getData().size() == 0) {
            if (response.page == 1) {
                view.showNoData();
            } else {
                view.setLoadMoreState(3);
                view.updateFooter();
            }
        } else {
            // a short page means there is nothing more to load
            if (response.message.getData().size() < 10) {
                // For example, 7 items marks the footer finished, while exactly 10 leaves the
                // state as loadPage set it, so another page can still be requested.
                view.setLoadMoreState(3);
            }
            view.showMessages(response.message.getData());
        }
    }

    @Subscribe
    public void pullpageDatasFail(MessageRefreshEvent event){
        view.hideProgress();
        // Reached only for pages after the first, since page 1 failures arrive as ErrorEvent
        // instead.
        view.setLoadMoreState(1);
        view.updateFooter();
    }
}

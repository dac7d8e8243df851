/*
 * Presenter for the account page; its @Subscribe networkError receives each ErrorEvent posted on
 * the bus while CenterActivity is resumed, and it leaves the page unchanged.
 */
package com.tj.app.activity.center.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;

public class CenterPresenter extends BasePresenter<Object> {


    /**
     * 网络错误
     *
     * @param event ErrorEvent
     */
    @Subscribe
    public void networkError(ErrorEvent event) {
    }
}

/*
 * Drives the reserve screen. requestReserves shows a spinner for page 1 or the loading footer for
 * later pages, then asks the model. Results arrive as bus events through the @Subscribe methods.
 * These update the view for data, no data, a network error or a failed page.
 */
package com.tj.app.activity.mangerReserve.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.mangerReserve.event.ReserveFailEvent;
import com.tj.app.activity.mangerReserve.event.ReserveResult;
import com.tj.app.activity.mangerReserve.model.ReserveModel;
import com.tj.app.activity.mangerReserve.model.ReserveRequester;
import com.tj.app.activity.mangerReserve.view.ReserveView;

public class ReservePresenter extends BasePresenter<ReserveView>{

    private ReserveModel model;

    public ReservePresenter() {
        super();
        this.model = new ReserveRequester();
    }

    @Override
    public void detachView() {
        // Cancels the pending request before the base detach runs.
        model.cancel();
        super.detachView();
    }

    /**
     * 请求预订数据
     *
     * @param page  当前请求的页码号
     */
    public void requestReserves(String mid, int page) {
        if (page == 1) {
            view.showProgress();
        } else {
            // 加载中
            view.setLoadState(2);
            view.refreshList();
        }
        model.loadReserves(mid, page);
    }

    /**
     * 网络连接发生错误
     *
     * @param event 提供事件订阅者方法
     */
    @Subscribe
    public void networkError(ErrorEvent event) {
        // Only code 1001 shows the network error; other codes just hide the progress.
        if (view != null) {
            view.hideProgress();
            // 显示网络错误界面
            if (1001 == event.code) {
                view.showNetworkError();
            }
        }
    }

    /**
     * 成功收到加载成功的事件
     *
     * @param event 提供事件订阅者方法
     */
    @Subscribe
    public void pullDatasSuccess(ReserveResult event) {
        view.hideProgress();
        view.hideNetworkError();
        // 显示预订数据
        if (event.response != null && event.response.getCode() == 0 && event.response.getData() != null
                && event.response.getData().size() != 0) {
            // 不足一页（10条）即已全部加载
            if (event.response.getData().size() < 10) {
                // Fewer than 10 rows marks the last page: for example, 7 rows on page 2 set the
                // finished footer and are still shown.
                view.setLoadState(3);
            }
            view.showReserves(event.response.getData());
        } else {
            // A non-zero code or empty data also lands here.
            if (event.page == 1) {
                view.showNoData();
            } else {
                // An empty later page ends paging with the finished footer.
                view.setLoadState(3);
                view.refreshList();
            }
        }
    }

    /**
     * 当加载页数据失败时执行
     *
     * @param event 收到的事件
     */
    @Subscribe
    public void pullpageDatasFail(ReserveFailEvent event) {
        // 加载失败
        view.setLoadState(1);
        // State 1 makes the footer show the reload view, whose click reaches onRetry.
        view.refreshList();
    }
}

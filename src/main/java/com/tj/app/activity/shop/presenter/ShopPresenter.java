/*
 * Connects the shop screen to the repository. Calls from the view start requests: loadPage shows a
 * progress state, then asks for one page, and submitOrder does the same for an order. Results come
 * back only as bus events, which arrive through the @Subscribe methods and change the view. The
 * page number and the load states 1, 2 and 3 pass between these methods and the footer. detachView
 * cancels pending calls before the view goes away.
 */
package com.tj.app.activity.shop.presenter;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.shop.bean.ShopBean.DataBean;
import com.tj.app.activity.shop.event.ReserveInfoEvent;
import com.tj.app.activity.shop.event.ShopEmptyEvent;
import com.tj.app.activity.shop.event.ShopInfoEvent;
import com.tj.app.activity.shop.event.ShopMessageEvent;
import com.tj.app.activity.shop.repository.ShopRepository;
import com.tj.app.activity.shop.repository.ShopRepositoryImpl;
import com.tj.app.activity.shop.view.ShopView;

import java.util.List;

public class ShopPresenter extends BasePresenter<ShopView> {
    private ShopRepository repository = new ShopRepositoryImpl();

    public ShopPresenter() {
    }

    @Override
    public void detachView() {
        // Cancels pending calls first, while the view is still attached, and only then lets the
        // base class detach it.
        repository.cancelAll();
        super.detachView();
    }

    public void loadPage(String shopType, int page) {
        // The first page shows the full progress view. Later pages set load state 2 and redraw the
        // footer, so the list stays visible.
        if (page == 1) {
            view.showProgress();
        } else {
            view.setLoadState(2);
            view.updateFooter();
        }
        repository.loadPage(shopType, page);
    }

    public void submitOrder(String mid, String phoneNumber, String roomNumber, List<DataBean> dataList, String remark) {
        view.showProgress();
        repository.submitOrder(mid, phoneNumber, roomNumber, dataList, remark);
    }

    @Subscribe
    public void checkSelectedStatus(ShopMessageEvent event) {
        view.hideNetworkError();
        view.hideProgress();
        view.showMessage(event.message);
    }

    @Subscribe
    public void networkError(ErrorEvent event) {
        if (view == null) return;

        view.hideProgress();
        // The code 1001 is what the load callback posts when page 1 fails, and what the order
        // callback posts on any failure. Only that code shows the network error view; other codes
        // only hide progress.
        if (1001 == event.code) {
            view.showNetworkError();
        }
    }

    @Subscribe
    public void pullDatasSuccess(ShopInfoEvent event) {
        view.hideNetworkError();
        view.hideProgress();
        // Any of four cases counts as no data: a null bean from parsing, a non-zero code, a null
        // list or an empty list.
        if (event.shopBean == null || event.shopBean.getCode() != 0 || event.shopBean.getData() == null
                || event.shopBean.getData().size() == 0) {
            // On page 1 the screen shows its empty state. On later pages load state 3 goes to the
            // footer instead, and the items already loaded stay.
            if (event.page == 1) {
                view.showNoData();
            } else {
                view.setLoadState(3);
                view.updateFooter();
            }
        } else {
            // fewer than a full page of 10 items means there is nothing more to load
            if (event.shopBean.getData().size() < 10) {
                view.setLoadState(3);
            }
            view.showShopList(event.shopBean.getData());
        }
    }

    @Subscribe
    public void pullpageDatasFail(ShopEmptyEvent event) {
        // A later page failed, so load state 1 goes to the footer; the list stays as it is.
        view.setLoadState(1);
        view.updateFooter();
    }

    @Subscribe
    public void subimitFinish(ReserveInfoEvent event) {
        view.hideProgress();
        // Shows the server's message from the parsed reply, then tells the view the submit is
        // done.
        view.showMessage(event.reserveBean.getMsg());
        view.onSubmitted();
    }
}

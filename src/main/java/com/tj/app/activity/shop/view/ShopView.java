/*
 * Screen methods the presenter calls: list display, footer load state, messages and submit
 * completion.
 */
package com.tj.app.activity.shop.view;

import com.tj.app.activity.base.BaseView;
import com.tj.app.activity.shop.bean.ShopBean.DataBean;

import java.util.List;

public interface ShopView extends BaseView {

    void showShopList(List<DataBean> list);

    void setLoadState(int state);

    void showMessage(String msg);

    void updateFooter();

    void onSubmitted();
}

/*
 * Starts shop network requests. Results come back only as bus events, not as return values;
 * cancelAll stops pending calls.
 */
package com.tj.app.activity.shop.repository;

import com.tj.app.activity.shop.bean.ShopBean.DataBean;

import java.util.List;

public interface ShopRepository {
    void cancelAll();

    void loadPage(String shopType, int page);

    void submitOrder(String mid, String phoneNumber, String roomNumber, List<DataBean> dataList, String remark);
}

/*
 * Model contract for loading a shop item's detail, submitting an order for it and cancelling both
 * requests.
 */
package com.tj.app.activity.detail.model;

import com.tj.app.activity.detail.bean.DetailBean.DataBean;

public interface DetailInteractor {
    void loadDetail(int shopId);
    void submitOrder(String mid, String userName, String roomNum, DataBean data, String remark);
    void cancel();
}

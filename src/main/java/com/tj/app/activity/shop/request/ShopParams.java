/*
 * Fills the form fields for the two shop requests: a page query and an order submit. It adds them
 * to the params list it inherits from BaseParams, and buildBody turns that list into the request
 * body.
 */
package com.tj.app.activity.shop.request;

import com.tj.app.activity.base.BaseParams;

public class ShopParams extends BaseParams {

    public ShopParams() {
        super();
    }

    public void addLoadParams(String methodNum, String shopType, int page) {
        params.add("methodNum", methodNum);
        params.add("shopType", shopType);
        // The title filter is always sent, with an empty value.
        params.add("shopTitle", "");
        params.add("page", String.valueOf(page));
    }

    public void addOrderParams(String mid, String phone, String roomNumber, String orderData, String remarks) {
        // The method number for an order is fixed here. For a page load it comes from the caller.
        params.add("methodNum", "shopInformation_04");
        params.add("mid", mid);
        params.add("roomNumber", roomNumber);
        params.add("phone", phone);
        params.add("orderData", orderData);
        params.add("remarks", remarks);
    }
}

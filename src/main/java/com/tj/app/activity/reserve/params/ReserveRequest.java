/*
 * Fills the inherited params with a shopInformation_04 request built from the mid, order data,
 * room number, phone and remarks, each passed as given.
 */
package com.tj.app.activity.reserve.params;

import com.tj.app.activity.base.BaseParams;

public class ReserveRequest extends BaseParams {

    public void buildParams(String mid, String orderData, String phone, String roomNumber, String remarks) {
        params.add("methodNum", "shopInformation_04");
        params.add("mid", String.valueOf(mid));

        params.add("orderData", orderData);
        params.add("roomNumber", roomNumber);
        params.add("phone", phone);
        params.add("remarks", remarks);
    }
}

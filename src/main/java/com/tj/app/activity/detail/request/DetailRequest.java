/*
 * Builds request parameters for the detail screen: a lookup by method number and shop id, or an
 * order submission.
 */
package com.tj.app.activity.detail.request;

import com.tj.app.activity.base.BaseParams;

public class DetailRequest extends BaseParams {
    public void putMethodAndSid(String methodNum, int sid) {
        this.params.add("methodNum", methodNum);
        this.params.add("sid", String.valueOf(sid));
    }
    /**
     * Always uses the fixed method number; roomerNumber is sent under the key roomNumber, and
     * orderData must already be a string.
     */
    public void putOrderParams(String mid, String phone,String roomerNumber,String orderData,String remarks) {
        this.params.add("methodNum", "shopInformation_04");
        this.params.add("mid", mid);
        this.params.add("roomNumber", roomerNumber);
        this.params.add("phone", phone);
        this.params.add("orderData", orderData);
        this.params.add("remarks",remarks);
    }
}

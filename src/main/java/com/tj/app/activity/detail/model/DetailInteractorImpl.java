/*
 * Sends the detail and order requests as HTTP calls to the same endpoint and keeps the latest Call
 * of each kind, so a new request cancels a still-live one of that kind, and cancel stops both.
 * Results reach subscribers only through the two callbacks, which are created once per instance
 * and post bus events.
 */
package com.tj.app.activity.detail.model;

import com.squareup.okhttp.Call;
import com.tj.app.activity.detail.bean.DetailBean.DataBean;
import com.tj.app.activity.detail.request.DetailRequest;
import com.tj.app.http.HttpRequest;
import com.tj.app.http.HttpStringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailInteractorImpl implements DetailInteractor {

    private Call detailCall;
    private Call orderCall;
    private HttpStringCallback detailCallback = new DetailCallback(this);
    private HttpStringCallback orderCallback = new OrderCallback(this);

    @Override
    public void loadDetail(int shopId) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
        }
        DetailRequest param = new DetailRequest();
        param.putMethodAndSid("shopInformation_03", shopId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setStringCallback(detailCallback);
        detailCall = httpRequest.execute("http://app.example/appAPI/shopInformation.ashx", param.buildBody());
    }

    @Override
    public void submitOrder(String mid, String userName, String roomNum, DataBean data, String remark) {
        if (orderCall != null && !orderCall.isCanceled()) {
            orderCall.cancel();
        }
        HttpRequest httpRequest = new HttpRequest();
        DetailRequest param = new DetailRequest();
        String orderJson = buildOrderJson(data);
        param.putOrderParams(mid, userName, roomNum, orderJson, remark);
        httpRequest.setStringCallback(orderCallback);
        orderCall = httpRequest.execute("http://app.example/appAPI/shopInformation.ashx", param.buildBody());
    }

    /**
     * Builds a one-element JSON array that describes the order line. A JSONException is printed
     * and the array is returned as built so far, so a failure before jsonArray.put yields an empty
     * array string.
     */
    private String buildOrderJson(DataBean data) {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("orderType", data.getShopType());
            object.put("orderTitle", data.getShopTitle());
            // The line total is the unit price times the buy amount, so price 25 and amount 3 give
            // 75.
            object.put("orderPrice", data.getShopPrice() * data.getBuyAmount());
            object.put("amount", data.getBuyAmount());
            jsonArray.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    @Override
    public void cancel() {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
        }
        if (orderCall != null && !orderCall.isCanceled()) {
            orderCall.cancel();
        }
    }
}

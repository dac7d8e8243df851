/*
 * Sends shop requests by HTTP POST to the shop endpoint. loadPage gives the page number to the
 * request as its extra parameter, so the reply goes to the load callback. submitOrder builds a
 * request with no parameters, so the reply goes to the order callback. Both callbacks post results
 * on the bus. The last Call of each kind is kept so that cancelAll can stop it.
 */
package com.tj.app.activity.shop.repository;

import android.text.TextUtils;

import com.squareup.okhttp.Call;
import com.tj.app.activity.shop.bean.ShopBean.DataBean;
import com.tj.app.activity.shop.event.ShopMessageEvent;
import com.tj.app.activity.shop.request.ShopParams;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpCallback;
import com.tj.app.http.HttpRequest;
import com.tj.app.http.HttpStringCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopRepositoryImpl implements ShopRepository {
    /**
     * Each callback instance is shared by every request of its kind that this repository makes.
     */
    private HttpCallback loadCallback = new ShopLoadCallback(this);
    private HttpStringCallback orderCallback = new ShopOrderCallback(this);

    /**
     * Only the most recent call of each kind is kept, so cancelAll reaches only the latest load
     * and the latest order.
     */
    private Call loadCall;
    private Call orderCall;

    @Override
    public void cancelAll() {
        if (loadCall != null && !loadCall.isCanceled()) {
            loadCall.cancel();
        }
        if (orderCall != null && !orderCall.isCanceled()) {
            orderCall.cancel();
        }
    }

    @Override
    public void loadPage(String shopType, int page) {
        // the page number is passed as request parameter and comes back in the callback
        HttpRequest request = new HttpRequest(page);
        request.setCallback(loadCallback);
        ShopParams params = new ShopParams();
        params.addLoadParams("shopInformation_02", shopType, page);
        // Goes through execute(url, body), which is a POST.
        loadCall = request.execute("http://shop.example/appAPI/shopInformation.ashx", params.buildBody());
    }

    @Override
    public void submitOrder(String mid, String phoneNumber, String roomNumber, List<DataBean> dataList, String remark) {
        // With no arguments the params array is empty, so ResponseHandler sends the reply to
        // stringCallback, which is set below.
        HttpRequest request = new HttpRequest();
        ShopParams params = new ShopParams();
        String jsonOrder = buildOrderJson(dataList);
        // buildOrderJson returns an empty string when no item is both bookable and checked. In
        // that case nothing is sent, and the screen gets a prompt through ShopMessageEvent.
        if (TextUtils.isEmpty(jsonOrder)) {
            BusHolder.getBus().post(new ShopMessageEvent("请至少选择一项"));
        } else {
            params.addOrderParams(mid, phoneNumber, roomNumber, jsonOrder, remark);
            request.setStringCallback(orderCallback);
            orderCall = request.execute("http://shop.example/appAPI/shopInformation.ashx", params.buildBody());
        }
    }

    /**
     * Builds a JSON array with one object for each item that is both booking and checked. The
     * price is the unit price times the amount: 12.5 with buyAmount 3 gives orderPrice 37.5 and
     * amount 3. An empty result gives "".
     */
    private String buildOrderJson(List<DataBean> dataList) {
        JSONArray jsonArray = new JSONArray();
        for (DataBean data : dataList) {
            if (data.isBooking() && data.isChecked()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderType", data.getShopType());
                    jsonObject.put("orderTitle", data.getShopTitle());
                    jsonObject.put("orderPrice", data.getShopPrice() * data.getBuyAmount());
                    jsonObject.put("amount", data.getBuyAmount());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray.length() > 0 ? jsonArray.toString() : "";
    }
}

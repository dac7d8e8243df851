/*
 * Turns the reply to an order submit into bus events: the reply body is parsed into
 * ReserveInfoEvent, and any failure becomes ErrorEvent 1001.
 */
package com.tj.app.activity.shop.repository;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.shop.event.ReserveInfoEvent;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpStringCallback;

class ShopOrderCallback implements HttpStringCallback {
    final ShopRepositoryImpl repository;

    ShopOrderCallback(ShopRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure() {
        BusHolder.getBus().post(new ErrorEvent(1001));
    }

    @Override
    public void onSuccess(String rs) {
        Log.d("appdev", "onSuccess: " + rs);
        BusHolder.getBus().post(new ReserveInfoEvent(rs));
    }
}

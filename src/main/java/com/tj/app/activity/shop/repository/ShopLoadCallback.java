/*
 * Turns the result of a page request into bus events. The page number comes back as the first
 * extra parameter, which ShopRepositoryImpl passed to HttpRequest. A failure on page 1 posts
 * ErrorEvent 1001, and a failure on a later page posts ShopEmptyEvent.
 */
package com.tj.app.activity.shop.repository;

import android.util.Log;

import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.shop.event.ShopEmptyEvent;
import com.tj.app.activity.shop.event.ShopInfoEvent;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpCallback;

class ShopLoadCallback implements HttpCallback {
    final ShopRepositoryImpl repository;

    ShopLoadCallback(ShopRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(String rs, Object... params) {
        Log.d("appdev", "onSuccess: " + rs);
        // params[0] is the page Integer given to new HttpRequest(page), unboxed here.
        int page = (int) params[0];
        BusHolder.getBus().post(new ShopInfoEvent(rs, page));
    }

    @Override
    public void onFailure(Object... params) {
        int page = (int) params[0];
        if (page == 1) {
            BusHolder.getBus().post(new ErrorEvent(1001));
        } else {
            BusHolder.getBus().post(new ShopEmptyEvent());
        }
    }
}

/*
 * Carries one loaded page, parsed with Gson from the reply text, with the page number it was
 * requested for.
 */
package com.tj.app.activity.shop.event;

import com.google.gson.Gson;
import com.tj.app.activity.shop.bean.ShopBean;

public class ShopInfoEvent {
    public ShopBean shopBean;
    public int page;

    public ShopInfoEvent(String data, int page) {
        this.page = page;
        this.shopBean = new Gson().fromJson(data, ShopBean.class);
    }
}

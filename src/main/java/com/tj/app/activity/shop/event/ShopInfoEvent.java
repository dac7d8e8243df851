package com.tj.app.activity.shop.event;

import com.google.gson.Gson;
import com.tj.app.activity.shop.bean.ShopBean;

public class ShopInfoEvent {
    public ShopBean shopBean;
    public int loadType;

    public ShopInfoEvent(String data, int type) {
        this.loadType = type;
        this.shopBean = new Gson().fromJson(data, ShopBean.class);
    }
}

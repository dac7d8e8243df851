/*
 * Wraps banner JSON as a bus event, parsing it with Gson into BannerBean and falling back to a new
 * BannerBean if parsing throws.
 */
package com.tj.app.activity.home.event;

import com.google.gson.Gson;
import com.tj.app.activity.home.bean.BannerBean;

public class BannerResponse {
    public BannerBean banner;

    public BannerResponse(String json) {
        try {
            banner = new Gson().fromJson(json, BannerBean.class);
        } catch (Exception e) {
            banner = new BannerBean();
        }
    }
}

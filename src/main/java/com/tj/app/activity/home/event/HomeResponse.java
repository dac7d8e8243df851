/*
 * Parses home JSON into a HomeBean with Gson; home is never null, because a null result and any
 * exception both yield a new HomeBean.
 */
package com.tj.app.activity.home.event;

import com.google.gson.Gson;
import com.tj.app.activity.home.bean.HomeBean;

public class HomeResponse {
    public HomeBean home;

    public HomeResponse(String json) {
        try {
            home = new Gson().fromJson(json, HomeBean.class);
            if (home == null) {
                home = new HomeBean();
            }
        } catch (Exception e) {
            home = new HomeBean();
        }
    }
}

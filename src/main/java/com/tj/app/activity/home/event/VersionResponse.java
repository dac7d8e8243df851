/*
 * Parses version JSON with Gson into version; if parsing throws, version stays null but the event
 * is still built.
 */
package com.tj.app.activity.home.event;

import com.google.gson.Gson;
import com.tj.app.activity.home.bean.VersionBean;

public class VersionResponse {
    public VersionBean version;

    public VersionResponse(String json) {
        try {
            version = new Gson().fromJson(json, VersionBean.class);
        } catch (Exception e) {

        }
    }
}

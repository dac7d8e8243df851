/*
 * Models the banner reply as a result code plus a list of entries, each pairing a picture address
 * with the link the banner leads to. There are only getters, so each field keeps its default of 0
 * or null unless it is filled by reflection.
 */
package com.tj.app.activity.home.bean;

import java.util.List;

public class BannerBean {
    private int code;

    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pictureUrl;

        private String url;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}

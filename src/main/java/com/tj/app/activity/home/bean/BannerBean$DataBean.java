package com.tj.app.activity.home.bean;

public class BannerBean$DataBean {
    private String pictureUrl;

    private String url;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getUrl() {
        return url;
    }
}

package com.tj.app.activity.home.bean;

import java.util.List;

public class BannerBean {
    private int code;

    private List<BannerBean$DataBean> data;

    public int getCode() {
        return code;
    }

    public List<BannerBean$DataBean> getData() {
        return data;
    }
}

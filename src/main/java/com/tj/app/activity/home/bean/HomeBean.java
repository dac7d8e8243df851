package com.tj.app.activity.home.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private int code;

    private List<HomeBean$DataBean> data;

    public int getCode() {
        return code;
    }

    public List<HomeBean$DataBean> getData() {
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
            HomeBean$DataBean item = new HomeBean$DataBean();
            item.setLayoutType(1);
            data.add(item);
        }
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<HomeBean$DataBean> data) {
        this.data = data;
    }
}

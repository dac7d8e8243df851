package com.tj.app.activity.base;

/**
 * presenter的基础View
 *
 */
public interface BaseView {

    /**
     * 显示ProgressLayout
     */
    void showProgress();

    /**
     * 隐藏ProgressLayout
     */
    void hideProgress();

    /**
     * 显示NetworkError Layout
     */
    void showNetworkError();

    /**
     * 隐藏NetworkError Layout
     */
    void hideNetworkError();

    /**
     * 显示没有数据
     */
    void showNoData();
}

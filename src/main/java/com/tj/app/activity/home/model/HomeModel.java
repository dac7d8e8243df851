/*
 * Contract for the home screen's loading work: banners, shop data, the version check, the message
 * count, a repeating poll, and cleanup.
 */
package com.tj.app.activity.home.model;

public interface HomeModel {
    public void loadBanner();

    public void loadShopInfo(String mid);

    public void checkVersion();

    public void loadMessageCount(String time);

    public void startPolling();

    public void stopPolling();

    public void release();
}

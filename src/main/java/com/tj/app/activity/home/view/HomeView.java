/*
 * Declares what the home presenter needs from its screen: banner and home display, refresh and
 * auto-scroll control, the member id, the version check, and the message badge.
 */
package com.tj.app.activity.home.view;

import com.tj.app.activity.base.BaseView;
import com.tj.app.activity.home.bean.BannerBean;
import com.tj.app.activity.home.bean.HomeBean;

public interface HomeView extends BaseView {
    void showBanner(BannerBean banner);

    void showHome(HomeBean home);

    String getMid();

    void setRefreshing(boolean pullfreshing);

    void autoScroll();

    int getVersionCode();

    void showUpdateDialog();

    void setMessageCount(int count);
}

/*
 * Drives the home screen by asking the model for data and receiving the results as Otto bus events
 * in the @Subscribe handlers. refreshHome shows an indicator and loads the banner. Only a banner
 * with code 0 goes on to request shop info for the view's member id. pullMainDatasSucess ends both
 * indicators when home data arrives, while banner or network failures end them earlier. register
 * and unregister also start and stop the model's polling, and detachView releases the model.
 */
package com.tj.app.activity.home.presenter;

import android.util.Log;

import com.squareup.otto.Subscribe;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.home.event.BannerResponse;
import com.tj.app.activity.home.event.EmptyResponse;
import com.tj.app.activity.home.event.HomeResponse;
import com.tj.app.activity.home.event.MsgCountResponse;
import com.tj.app.activity.home.event.VersionResponse;
import com.tj.app.activity.home.model.HomeModel;
import com.tj.app.activity.home.model.HomeModelImpl;
import com.tj.app.activity.home.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
    private HomeModel model
            = new HomeModelImpl();

    @Override
    public void detachView() {
        super.detachView();
        model.release();
    }

    public void requestData(String mid) {
        view.hideNetworkError();
        model.loadShopInfo(mid);
    }

    public void checkVersion() {
        model.checkVersion();
    }

    @Subscribe
    public void pullVersionSucess(VersionResponse event) {
        // Guards against an event carrying no version. The dialog appears only when the installed
        // code is strictly lower: installed 5 with server 6 shows it, 6 with 6 does not.
        if (event != null && event.version != null) {
            Log.d("devlog", "pullVersionSucess: " + event.version.getVersion());
            if (view.getVersionCode() < event.version.getVersion()) {
                view.showUpdateDialog();
            }
        }
    }

    /**
     * True keeps the swipe indicator running; false shows the progress view instead, so only one
     * indicator is started per refresh.
     */
    public void refreshHome(boolean pullfreshing) {
        if (pullfreshing) {
            view.setRefreshing(pullfreshing);
        } else {
            view.showProgress();
        }

        view.hideNetworkError();
        model.loadBanner();
    }

    @Subscribe
    public void networkError(ErrorEvent event) {
        // Progress is hidden for every error code, but the network-error view is shown only for
        // 1001.
        if (view != null) {
            view.hideProgress();
            // 1001: request failed at the network level
            if (event.code == 1001) {
                view.showNetworkError();
            }
        }
    }

    /**
     * Only a banner code of 0 requests shop info for the view's member id and shows the banner.
     * Any other code only ends both loading indicators.
     */
    @Subscribe
    public void pullBannerDatasSucess(BannerResponse event) {
        if (event.banner.getCode() == 0) {
            requestData(view.getMid());
            view.showBanner(event.banner);
        } else {
            view.hideProgress();
            view.setRefreshing(false);
        }
    }

    @Subscribe
    public void pullMainDatasSucess(HomeResponse event) {
        // Skips the update when no view is attached at the time the event is delivered.
        if (view != null) {
            view.showHome(event.home);
            view.hideProgress();
            view.setRefreshing(false);
        }
    }

    @Subscribe
    public void pullMsgCountSucess(MsgCountResponse event) {
        // A missing count leaves the message badge unchanged.
        if (view == null || event.msgCount == null) {
            return;
        }
        view.setMessageCount(event.msgCount.getData());
    }

    @Subscribe
    public void scrollPic(EmptyResponse event) {
        view.autoScroll();
    }

    public void loadMessageCount(String time) {
        model.loadMessageCount(time);
    }

    /**
     * Polling runs only while the presenter is registered on the bus, which is where its results
     * are received.
     */
    @Override
    public void register() {
        super.register();
        model.startPolling();
    }

    @Override
    public void unregister() {
        super.unregister();
        model.stopPolling();
    }
}

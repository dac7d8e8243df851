/*
 * Starts the home screen's network requests and a repeating poll. The banner, shop and
 * message-count loads each keep their latest Call in a field and cancel one that is still pending
 * before sending the next. Replies go to callbacks that are built once and share this model. The
 * version check keeps no Call. startPolling runs a task on a daemon Timer every 3 seconds, and
 * stopPolling ends it. release clears queued handler work, sets the handler field to null and
 * cancels the pending calls, so it belongs at the end of the model's use.
 */
package com.tj.app.activity.home.model;

import android.os.Handler;
import android.text.TextUtils;

import com.squareup.otto.Produce;
import com.squareup.okhttp.Call;
import com.tj.app.activity.event.ErrorEvent;
import com.tj.app.activity.home.event.HomeResponse;
import com.tj.app.activity.home.params.HomeParams;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpRequest;
import com.tj.app.http.HttpStringCallback;

import java.util.Timer;
import java.util.TimerTask;

public class HomeModelImpl implements HomeModel {

    /**
     * Latest banner request, kept so that a new load or release can cancel it while it is still
     * running.
     */
    private Call bannerCall;

    private Call shopCall;

    private Call messageCall;

    private Timer pollTimer;

    /**
     * Package-private and not final, because release sets it to null; any code that reads it after
     * release must allow for null.
     */
    Handler handler = new PollHandler();

    /**
     * Built once and reused by every loadBanner, so all banner replies reach the same callback
     * bound to this model.
     */
    private HttpStringCallback bannerCallback = new BannerCallback(this);

    private HttpStringCallback shopCallback = new MainDataCallback(this);

    private HttpStringCallback messageCallback = new MsgCountCallback(this);

    public HomeModelImpl() {
    }

    @Override
    public void loadBanner() {
        // Cancels the earlier banner request if it has not finished, so at most one banner request
        // from this model is pending at a time.
        if (bannerCall != null && !bannerCall.isCanceled()) {
            bannerCall.cancel();
        }

        HomeParams params = new HomeParams();
        params.setMethodNum("banner_01");
        HttpRequest request = new HttpRequest();
        request.setStringCallback(bannerCallback);
        bannerCall = request.execute("http://app.example/appAPI/banner.ashx", params.buildBody());
    }

    @Override
    public void loadShopInfo(String mid) {
        // With no member id there is nothing to ask the server. An empty JSON object is posted on
        // the bus as the shop data at once, and no request is made.
        if (TextUtils.isEmpty(mid)) {
            BusHolder.getBus().post(produceMainDatas("{}"));
        } else {
            if (shopCall != null && !shopCall.isCanceled()) {
                shopCall.cancel();
            }

            HomeParams params = new HomeParams();
            // The member id and the method name go into the same body, unlike the banner load,
            // which sets only a method.
            params.setMidAndMethod(mid, "shopInformation_06");
            HttpRequest request = new HttpRequest();
            request.setStringCallback(shopCallback);
            shopCall = request.execute("http://app.example/appAPI/"
                    + "shopInformation.ashx", params.buildBody());
        }
    }

    @Override
    public void checkVersion() {
        // Each check builds a fresh callback and does not keep the returned Call, so neither
        // release nor a later check can cancel it.
        HttpRequest request = new HttpRequest();
        request.setStringCallback(new VersionCallback(this));
        request.execute("http://app.example/apk/version.json");
    }

    @Override
    public void loadMessageCount(String time) {
        if (messageCall != null && !messageCall.isCanceled()) {
            messageCall.cancel();
        }

        HomeParams params = new HomeParams();
        // The given time goes into the request body; the server reply then decides the count that
        // the message callback receives.
        params.setGetTime(time);
        HttpRequest request = new HttpRequest();
        request.setStringCallback(messageCallback);
        messageCall = request.execute("http://app.example/appAPI/"
                + "message.ashx", params.buildBody());
    }

    @Override
    public void startPolling() {
        // true makes the Timer thread a daemon, so it does not keep the process alive. Each call
        // makes a new Timer and overwrites the field.
        pollTimer = new Timer(true);
        TimerTask task = new PollTask(this);
        // A delay of 0 runs the first poll at once, then every 3000 ms. For example, starting at
        // t=0 gives runs at 0, 3 s, 6 s and so on.
        pollTimer.schedule(task, 0, 3000);
    }

    @Override
    public void stopPolling() {
        if (pollTimer != null) {
            // A cancelled Timer cannot schedule again. Setting the field to null lets a later
            // startPolling build a fresh one and turns a second stopPolling into a no-op.
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }

    @Override
    public void release() {
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing queued runs
            // after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // Only the shop call field is cleared here; the banner and message fields keep their
        // cancelled Calls.
        if (shopCall != null && !shopCall.isCanceled()) {
            shopCall.cancel();
            shopCall = null;
        }

        if (bannerCall != null && !bannerCall.isCanceled()) {
            bannerCall.cancel();
        }

        if (messageCall != null && !messageCall.isCanceled()) {
            messageCall.cancel();
        }
    }

    @Produce
    ErrorEvent createErrorEvent() {
        return new ErrorEvent(1001);
    }

    @Produce
    public HomeResponse produceMainDatas(String json) {
        return new HomeResponse(json);
    }

}

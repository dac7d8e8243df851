/*
 * Posts a reserve page request with ReserveParams and keeps the returned Call so it can be
 * cancelled; replies go to one shared ReserveCallback.
 */
package com.tj.app.activity.mangerReserve.model;

import com.squareup.okhttp.Call;
import com.tj.app.activity.mangerReserve.params.ReserveParams;
import com.tj.app.http.HttpCallback;
import com.tj.app.http.HttpRequest;

public class ReserveRequester implements ReserveModel {

    private HttpCallback callback = new ReserveCallback(this);
    /**
     * Holds only the latest request; starting another page replaces it, so cancel reaches just
     * that one.
     */
    private Call call;

    @Override
    public void cancel() {
        // Does nothing if no request was started or it is already cancelled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }


    @Override
    public void loadReserves(String mid, int page) {
        HttpRequest request = new HttpRequest(page);
        request.setCallback(callback);
        ReserveParams params = new ReserveParams();
        params.addParams("shopInformation_05", mid, page);
        call = request.execute("http://shop-api.example/appAPI/shopInformation.ashx", params.buildBody());
    }
}

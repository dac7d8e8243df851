/*
 * Checks the three required reservation fields and, if they pass, sends them with mid and remark
 * as a form request whose result arrives through ReserveCallback.
 */
package com.tj.app.activity.reserve.model;

import com.squareup.okhttp.Call;
import com.tj.app.activity.reserve.event.ReserveErrorEvent;
import com.tj.app.activity.reserve.params.ReserveRequest;
import com.tj.app.bus.BusHolder;
import com.tj.app.http.HttpRequest;
import com.tj.app.http.HttpStringCallback;
import com.tj.app.util.StringUtils;

public class ReserveInteractorImpl implements ReserveInteractor {
    private Call call;
    private HttpStringCallback callback = new ReserveCallback(this);

    @Override
    public void reserve(String mid, String name, String phone, String address, String remark) {
        if (validateInput(name, phone, address)) {
            HttpRequest request = new HttpRequest();
            ReserveRequest reserveRequest = new ReserveRequest();
            reserveRequest.buildParams(mid, name, phone, address, remark);
            request.setStringCallback(callback);
            call = request.execute("https://app.example/appAPI/shopInformation.ashx", reserveRequest.buildBody());
        }
    }

    /**
     * Checks name, phone and address in that order and posts at most one ReserveErrorEvent, for
     * the first empty field. It returns true only when all three are filled. With phone and
     * address both empty, only the phone message is posted and no request is sent.
     */
    private boolean validateInput(String name, String phone, String address) {
        boolean valid = false;
        if (StringUtils.isEmpty(name)) {
            BusHolder.getBus().post(new ReserveErrorEvent("请选择服务"));
        } else if (StringUtils.isEmpty(phone)) {
            BusHolder.getBus().post(new ReserveErrorEvent("请输入手机号"));
        } else if (StringUtils.isEmpty(address)) {
            BusHolder.getBus().post(new ReserveErrorEvent("请输入房间号"));
        } else {
            valid = true;
        }
        return valid;
    }
}

/*
 * Posts an EmptyResponse on the shared bus for every message it handles, turning PollTask's timer
 * ticks into bus events on the thread whose looper this handler uses.
 */
package com.tj.app.activity.home.model;

import android.os.Handler;
import android.os.Message;

import com.tj.app.bus.BusHolder;
import com.tj.app.activity.home.event.EmptyResponse;

class PollHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BusHolder.getBus().post(new EmptyResponse());
    }
}

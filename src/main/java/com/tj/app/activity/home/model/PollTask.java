package com.tj.app.activity.home.model;

import android.os.Message;

import java.util.TimerTask;

class PollTask extends TimerTask {

    final HomeModelImpl presenter;

    PollTask(HomeModelImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        presenter.handler.sendMessage(message);
    }
}

/*
 * Runs on a Timer thread and forwards each tick as an empty message to the model's handler, so the
 * bus post happens on the handler's thread rather than the timer's.
 */
package com.tj.app.activity.home.model;

import android.os.Message;

import java.util.TimerTask;

class PollTask extends TimerTask {

    final HomeModelImpl model;

    PollTask(HomeModelImpl model) {
        this.model = model;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        model.handler.sendMessage(message);
    }
}

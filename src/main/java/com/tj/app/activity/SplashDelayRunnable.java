/*
 * Runs once the splash delay ends: it starts HomeActivity from the held SplashActivity and
 * finishes it, the same step SplashActivity takes for push launches.
 */
package com.tj.app.activity;

import com.tj.app.activity.home.HomeActivity;

/**
 * SplashActivity的延迟Runnable
 *
 */
class SplashDelayRunnable implements Runnable {

    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HomeActivity.start(activity);
        activity.finish();
    }
}

/*
 * Touch listener set on the home banner pager.
 */
package com.tj.app.activity.home;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final HomeActivity activity;

    BannerTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns false, so the touch is never consumed and the ViewPager still handles swipes.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            default:
                return false;

        }
    }

}

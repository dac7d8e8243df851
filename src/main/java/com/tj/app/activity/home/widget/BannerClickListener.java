/*
 * Reports a tap on one banner image to the adapter's itemClickListener with the banner's wrapped
 * index, and does nothing when no listener is set.
 */
package com.tj.app.activity.home.widget;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final int position;

    final BannerPagerAdapter owner;

    BannerClickListener(BannerPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(position);
        }
    }
}

/*
 * Callback for banner taps; it receives the banner's index in the adapter's list.
 */
package com.tj.app.activity.home.widget;

public interface OnBannerClickListener {
    public void onItemClick(int position);
}

/*
 * Caches the TextViews of one list row so HomeListAdapter can rebind a recycled view without
 * looking them up again.
 */
package com.tj.app.activity.home.widget;

import android.widget.TextView;

class ItemViewHolder {
    TextView titleView;

    TextView priceView;

    TextView countView;

    TextView timeView;

    TextView statusView;

    final HomeListAdapter adapter;

    ItemViewHolder(HomeListAdapter adapter) {
        this.adapter = adapter;
    }
}

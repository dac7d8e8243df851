/*
 * Forwards a click on a whole row to the adapter's listener with the position captured at bind
 * time.
 */
package com.tj.app.activity.shop.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ShopAdapter adapter;
    final int position;

    ItemClickListener(ShopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}

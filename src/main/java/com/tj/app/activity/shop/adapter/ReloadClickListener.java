/*
 * Forwards a click on the footer's retry text to the adapter's listener as a reload.
 */
package com.tj.app.activity.shop.adapter;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final ShopAdapter adapter;

    ReloadClickListener(ShopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.onReload();
    }
}

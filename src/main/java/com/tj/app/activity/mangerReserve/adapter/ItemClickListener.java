/*
 * Passes a row click to the adapter's listener with the position fixed when the row was bound, not
 * looked up at click time.
 */
package com.tj.app.activity.mangerReserve.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ReserveAdapter adapter;
    final int position;

    ItemClickListener(ReserveAdapter adapterParam, int positionParam) {
        adapter = adapterParam;
        position = positionParam;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}

/*
 * Handles clicks on the footer's reload view by calling onRetry on the adapter's listener; it
 * carries no position.
 */
package com.tj.app.activity.mangerReserve.adapter;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ReserveAdapter adapter;

    RetryClickListener(ReserveAdapter adapterParam) {
        adapter = adapterParam;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onRetry();
    }
}

/*
 * Passes a tap on the footer's reload text on to the adapter's ReloadListener.
 */
package com.tj.app.activity.message.adapter;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final MessageAdapter adapter;

    ReloadClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reads the listener at click time, so it uses whatever the adapter holds then.
        adapter.listener.onReload();
    }
}

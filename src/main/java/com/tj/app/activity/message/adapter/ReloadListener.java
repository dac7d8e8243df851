/*
 * Called by the list footer when the user taps reload after a page failed to load.
 */
package com.tj.app.activity.message.adapter;

public interface ReloadListener {
    void onReload();
}

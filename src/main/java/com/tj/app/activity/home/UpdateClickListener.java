/*
 * Starts the app update download when the update button is tapped.
 */
package com.tj.app.activity.home;

import android.view.View;

import com.tj.app.util.Updater;

class UpdateClickListener implements View.OnClickListener {
    final HomeActivity activity;

    UpdateClickListener(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        // Each click creates a fresh Updater for a fixed package address and starts it.
        new Updater(activity, "https://downloads.example/apk/thai6_release.apk").startUpdate();
    }
}

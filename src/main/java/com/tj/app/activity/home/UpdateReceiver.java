/*
 * Turns update broadcasts into changes on HomeActivity's update bar: progress while downloading, a
 * reset button, then installation.
 */
package com.tj.app.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class UpdateReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    UpdateReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Missing extras default to status 1 and 20 percent, so a bare broadcast is shown as a
        // download in progress.
        int status = intent.getIntExtra("update_status", 1);
        int percent = intent.getIntExtra("update_progress", 20);
        if (action.equals("UPDATE_ZJHL")) {
            // Status 1 locks the button and shows the percent, so 45 fills the bar to 45 and puts
            // 45% in the text. Status 2 unlocks the button with the upgrade label. Any other
            // status hides the bar and installs the package.
            if (status == 1 && null != activity.updateProgress) {
                activity.updateButton.setClickable(false);
                activity.updateButton.setEnabled(false);
                activity.updateProgress.setVisibility(View.VISIBLE);
                activity.updateProgress.setProgress(percent);
                activity.updateButton.setText("下载中..." + percent + "%");
            } else if (status == 2) {
                activity.updateButton.setEnabled(true);

                activity.updateProgress.setVisibility(View.GONE);
                activity.updateButton.setClickable(true);
                activity.updateButton.setText("立即升级");
            } else {
                activity.updateLayout.setVisibility(View.GONE);
                activity.installApk();

            }
        }
    }
}

/*
 * Handles taps on home list rows, sending a user without a session to login or opening a row's
 * order detail.
 */
package com.tj.app.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.tj.app.activity.login.LoginActivity;
import com.tj.app.activity.orderDetail.OrderDetailActivity;
import com.tj.app.util.PreferenceStore;
import com.tj.app.util.StringUtils;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity activity;

    ItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // the list has a header view, so item positions are shifted by one
        int index = position -1;
        // When the first row's layout type is 1 and no session id is stored, any tap goes to login
        // instead of to the tapped row.
        if (activity.homeList.get(0).getLayoutType() == 1 && StringUtils.isEmpty(PreferenceStore.getMidStr(activity))) {
            LoginActivity.start(activity);

        } else {
            // Otherwise only rows of layout type 0 open order detail; taps on other types are
            // ignored.
            if (activity.homeList.get(index).getLayoutType() == 0){
                OrderDetailActivity.start(activity, activity.homeList.get(index));
            }
        }

    }
}

/*
 * Handles the order button: with no stored mid it opens the login screen, otherwise it asks the
 * activity to submit the order.
 */
package com.tj.app.activity.shop;

import android.text.TextUtils;
import android.view.View;

import com.tj.app.activity.login.LoginActivity;
import com.tj.app.util.PreferenceStore;

class SubmitClickListener implements View.OnClickListener {

    final ShopActivity activity;

    SubmitClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (TextUtils.isEmpty(PreferenceStore.getMidStr(activity))) {
            LoginActivity.start(activity);
        } else {
            activity.submitOrder();
        }
    }
}

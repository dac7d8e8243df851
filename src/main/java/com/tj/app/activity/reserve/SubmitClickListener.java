/*
 * Forwards taps on the reserve button to ReserveActivity.submitOrder on the activity it was built
 * with.
 */
package com.tj.app.activity.reserve;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ReserveActivity activity;

    SubmitClickListener(ReserveActivity reserveActivity) {
        activity = reserveActivity;
    }

    @Override
    public void onClick(View view) {
        activity.submitOrder();
    }
}

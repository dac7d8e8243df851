/*
 * Glide target for the full-size overlay image: it sets the bitmap as the base class does and then
 * hides the activity's loading spinner, which showBigPicture made visible before starting the
 * load.
 */
package com.tj.app.activity.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class LoadingTarget extends BitmapImageViewTarget {
    final DetailActivity activity;

    LoadingTarget(DetailActivity activity, ImageView bigPicture) {
        super(bigPicture);
        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        super.setResource(bitmap);
        activity.loadingBar.setVisibility(View.GONE);
    }
}

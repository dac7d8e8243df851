/*
 * Glide target for detail thumbnails that wraps each loaded bitmap in a RoundedBitmapDrawable and
 * sets that drawable on the image view, in place of the base class's plain bitmap display.
 */
package com.tj.app.activity.detail;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class DetailImageTarget extends BitmapImageViewTarget {
    final DetailActivity activity;
    final ImageView imageView;
    DetailImageTarget(DetailActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The activity's resources give the drawable the display density it draws at.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        drawable.setCircular(true);//设置圆角显示
        drawable.setCornerRadius(8.0F);//设置圆角角度
        imageView.setImageDrawable(drawable);
    }
}

/*
 * Receives each item picture from Glide as a bitmap and shows it in the row's picture view as a
 * circular drawable built with the adapter's context resources.
 */
package com.tj.app.activity.shop.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class PictureTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final ShopAdapter adapter;
    final ShopViewHolder holder;

    PictureTarget(ShopAdapter adapter, ImageView view, ShopViewHolder holder) {
        super(view);

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    protected void setResource(Bitmap resource) {

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(adapter.context.getResources(), resource);
        roundedBitmapDrawable.setCircular(true);
        // Draws into holder.pictureView, the same view ShopAdapter passes when it builds this
        // target.
        holder.pictureView.setImageDrawable(roundedBitmapDrawable);
    }
}

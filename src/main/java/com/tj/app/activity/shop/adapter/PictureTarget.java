package com.tj.app.activity.shop.adapter;

import android.graphics.Bitmap;
import android.support.v4.d.a.ac;
import android.support.v4.d.a.ae;
import android.widget.ImageView;

/**
 * Places the loaded picture into the holder's picture view, the same view given to the
 * constructor.
 */
class PictureTarget extends com.bumptech.glide.g.b.b {
    final ShopAdapter adapter;                final ShopViewHolder holder;

    PictureTarget(ShopAdapter adapter, ImageView view, ShopViewHolder holder) {
        super(view);

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    protected void a(Bitmap resource) {

        // The drawable is built with resources from the adapter's context.
        ac roundedBitmapDrawable = ae.a(adapter.context.getResources(), resource);
        roundedBitmapDrawable.a(true);
        holder.pictureView.setImageDrawable(roundedBitmapDrawable);
    }
}

package com.tj.app.activity.detail;

import android.graphics.Bitmap;
import android.support.v4.d.a.ac;
import android.support.v4.d.a.ae;
import android.widget.ImageView;

import com.bumptech.glide.g.b.b;

class DetailImageTarget extends b {
    final DetailActivity activity;
    final ImageView imageView;
    DetailImageTarget(DetailActivity activity, ImageView view, ImageView imageView) {
        super(view);
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    protected void a(Bitmap bitmap) {
        ac drawable = ae.a(activity.getResources(), bitmap);
        drawable.a(true);//设置圆角显示
        drawable.a(8.0F);//设置圆角角度
        imageView.setImageDrawable(drawable);
    }
}

package com.tj.app.activity.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.g.b.b;

class LoadingTarget extends b {
    final DetailActivity activity;

    LoadingTarget(DetailActivity activity, ImageView bigPicture) {
        super(bigPicture);
        this.activity = activity;
    }

    @Override
    protected void a(Bitmap bitmap) {
        super.a(bitmap);
        activity.loadingBar.setVisibility(View.GONE);
    }
}

/*
 * Holds the footer row's loading layout, finished text and retry text, which ShopAdapter shows one
 * at a time according to its load state.
 */
package com.tj.app.activity.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.app.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout loadingLayout;
    public TextView finishText;
    public TextView reloadText;


    public LoadingViewHolder(View view) {
        super(view);

        loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
        finishText = (TextView) view.findViewById(R.id.tv_finish);
        reloadText = (TextView) view.findViewById(R.id.tv_reload);
    }
}

/*
 * Holds the three footer views of the load-more row (a loading layout, a finished text and a
 * reload text), looked up once per inflated row so MessageAdapter can switch their visibility when
 * binding.
 */
package com.tj.app.activity.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.app.R;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout loadingLayout;
    public TextView finishText;
    public TextView reloadText;

    /**
     * Each findViewById cast assumes the inflated layout contains these ids with these widget
     * types; a missing id leaves the field null.
     */
    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        loadingLayout = (LinearLayout) itemView.findViewById(R.id.ll_loading);
        finishText = (TextView) itemView.findViewById(R.id.tv_finish);
        reloadText = (TextView) itemView.findViewById(R.id.tv_reload);
    }
}

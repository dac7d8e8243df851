/*
 * Holds the three footer views of the load_more layout, looked up once per inflated row, so
 * ReserveAdapter can switch between the loading, finished and reload states by visibility.
 */
package com.tj.app.activity.mangerReserve.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.app.R;

class FooterHolder extends RecyclerView.ViewHolder {

    public LinearLayout loadingView;
    public TextView finishView;
    public TextView reloadView;


    public FooterHolder(View itemView) {
        super(itemView);
        loadingView = (LinearLayout) itemView.findViewById(R.id.ll_loading);
        finishView = (TextView) itemView.findViewById(R.id.tv_finish);
        reloadView = (TextView) itemView.findViewById(R.id.tv_reload);
    }
}

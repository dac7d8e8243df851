/*
 * Caches the five text views of one reservation row so ReserveAdapter can fill them on every bind
 * without repeated lookups.
 */
package com.tj.app.activity.mangerReserve.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.app.R;

class ItemHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView timeView;
    public TextView statusView;
    public TextView priceView;
    public TextView countView;


    /**
     * These ids must exist in manger_reserve_list_item, which onCreateViewHolder inflates for
     * NORMAL rows; findViewById returns null for an id the layout lacks.
     */
    public ItemHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        statusView = (TextView) itemView.findViewById(R.id.tv_status);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        countView = (TextView) itemView.findViewById(R.id.tv_count);
    }
}

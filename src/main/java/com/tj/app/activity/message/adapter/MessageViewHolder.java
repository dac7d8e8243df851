/*
 * Holds the title, content and time text views of one message row, looked up once per inflated row
 * so MessageAdapter can fill them from a DataBean on each bind.
 */
package com.tj.app.activity.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.app.R;

class MessageViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView contentText;
    public TextView timeText;

    /**
     * The casts assume message_list_item contains these three ids as TextViews.
     */
    public MessageViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        contentText = (TextView) itemView.findViewById(R.id.tv_msg);
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
    }

}

/*
 * Looks up the views of one shop row once, when the holder is created, so ShopAdapter can fill
 * them on each bind without searching the layout again. countLayout is the part ShopAdapter hides
 * for items without stock, while minusButton, plusButton and countText carry the amount controls
 * and the current amount; checkIcon is hidden for non-bookable items.
 */
package com.tj.app.activity.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.app.R;

class ShopViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView priceText;
    public ImageView checkIcon;
    public ImageView pictureView;
    public LinearLayout countLayout;
    public Button minusButton;
    public Button plusButton;
    public TextView countText;

    public ShopViewHolder(View view) {
        super(view);

        nameText = (TextView) view.findViewById(R.id.tv_name);
        priceText = (TextView) view.findViewById(R.id.tv_unit_price);
        checkIcon = (ImageView) view.findViewById(R.id.iv_check);
        pictureView = (ImageView) view.findViewById(R.id.iv_pic);
        minusButton = (Button) view.findViewById(R.id.btn_minus);
        plusButton = (Button) view.findViewById(R.id.btn_pluss);
        countLayout = (LinearLayout) view.findViewById(R.id.ll_count_num);
        countText = (TextView) view.findViewById(R.id.tv_goods_count);
    }
}

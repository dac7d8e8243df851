/*
 * Binds the caller's shop list to RecyclerView rows plus one trailing footer row that reflects the
 * paging state. Each shop row shows title, price, a check icon for bookable items, a circular
 * picture and an amount counter when stock is positive; every click goes through a small listener
 * holding the row position and on to the ShopItemListener. The footer's look follows the last
 * value passed to setLoadState, which takes effect only on the footer's next bind.
 */
package com.tj.app.activity.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tj.app.R;
import com.tj.app.activity.shop.bean.ShopBean;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ShopItemListener listener;

    /**
     * The caller's list itself, not a copy, so the caller's appends and edits appear here after a
     * notify.
     */
    private List<ShopBean.DataBean> shops;
    private LayoutInflater inflater;

    /**
     * 0 until set; values other than 1, 2 and 3 leave the footer's views as they were at bind.
     */
    private int loadState;

    public ShopAdapter(Context context, List<ShopBean.DataBean> shops, ShopItemListener listener) {
        this.context = context;
        this.shops = shops;
        inflater = LayoutInflater.from(context);

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer, so an empty list still shows a footer at position 0.
        return shops.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // LOAD_MORE marks the footer at the last position; every shop row is NORMAL.
        return position == shops.size() ? ShopBean.LOAD_MORE : ShopBean.NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Any view type other than NORMAL gets the footer layout.
        if (viewType == ShopBean.NORMAL) {
            View view = inflater.inflate(R.layout.category_list_item, parent, false);
            holder = new ShopViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.load_more, parent, false);
            holder = new LoadingViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (position == shops.size()) {

            LoadingViewHolder loadHolder = (LoadingViewHolder) holder;

            // 1: network error, 3: all loaded, 2: loading
            if (loadState == 1) {
                loadHolder.loadingLayout.setVisibility(View.GONE);
                loadHolder.reloadText.setVisibility(View.VISIBLE);
                loadHolder.reloadText.setOnClickListener(new ReloadClickListener(this));

                loadHolder.finishText.setVisibility(View.GONE);

            } else if (loadState == 3) {
                loadHolder.loadingLayout.setVisibility(View.GONE);
                loadHolder.reloadText.setVisibility(View.GONE);
                loadHolder.finishText.setVisibility(View.VISIBLE);

            } else if (loadState == 2) {
                loadHolder.loadingLayout.setVisibility(View.VISIBLE);
                loadHolder.reloadText.setVisibility(View.GONE);
                loadHolder.finishText.setVisibility(View.GONE);
            }


        } else {
            ShopBean.DataBean shop = shops.get(position);
            ShopViewHolder itemHolder = (ShopViewHolder) holder;

            // Listeners are rebuilt on every bind because each captures the position being bound.
            itemHolder.itemView.setOnClickListener(new ItemClickListener(this, position));

            itemHolder.nameText.setText(shop.getShopTitle());
            itemHolder.priceText.setText("价格：" + shop.getShopPrice() + "元");

            // Non-bookable rows hide the check icon and get no check listener; bookable rows pick
            // the icon image from the checked flag.
            if (shop.isBooking()) {
                itemHolder.checkIcon.setVisibility(View.VISIBLE);
                itemHolder.checkIcon.setOnClickListener(new CheckClickListener(this, position));

                if (shop.isChecked()) {
                    itemHolder.checkIcon.setImageResource(R.mipmap.ic_checked);
                } else {
                    itemHolder.checkIcon.setImageResource(R.mipmap.ic_check);
                }

            } else {
                itemHolder.checkIcon.setVisibility(View.GONE);
            }

            // Each bind starts a fresh Glide load into a new PictureTarget, which turns the bitmap
            // into a circle.
            Glide.with(context)
                    .load(shop.getShopPictureUrl())
                    .asBitmap()
                    .fitCenter()
                    .into(new PictureTarget(this, itemHolder.pictureView, itemHolder));

            // Rows with no stock hide the counter, so plus and minus are reachable only when
            // getShopAmount is above 0.
            if (shop.getShopAmount() > 0) {
                itemHolder.countLayout.setVisibility(View.VISIBLE);
                itemHolder.countText.setText( String.valueOf(shop.getBuyAmount()));

                itemHolder.minusButton.setOnClickListener(new MinusClickListener(this, position));
                itemHolder.plusButton.setOnClickListener(new PlusClickListener(this, position));

            } else {
                itemHolder.countLayout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Only stores the state; the footer redraws when the caller notifies its position, as
     * ShopActivity.updateFooter does.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

}

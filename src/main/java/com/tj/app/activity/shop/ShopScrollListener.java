/*
 * Loads the next page when the list is scrolled downward, unless every page has been loaded or a
 * load is already pending.
 */
package com.tj.app.activity.shop;

import android.support.v7.widget.RecyclerView;

import com.tj.app.activity.shop.presenter.ShopPresenter;

class ShopScrollListener extends RecyclerView.OnScrollListener {

    final ShopActivity activity;

    ShopScrollListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!activity.noMore) {
            if (!activity.loading && dy > 0){
                // Setting loading before the request keeps later scroll events from asking for
                // another page meanwhile.
                activity.loading = true;
                activity.page++;
                ((ShopPresenter) activity.presenter).loadPage(activity.shopType, activity.page);
            }
        }
    }
}

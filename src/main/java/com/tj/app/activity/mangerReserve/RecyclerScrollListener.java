/*
 * Requests the next reserve page whenever the list scrolls downward, unless the activity has
 * marked that no pages remain or a request is still pending. It sets loading and increments
 * pageNum on the activity before calling the presenter.
 */
package com.tj.app.activity.mangerReserve;

import android.support.v7.widget.RecyclerView;

import com.tj.app.activity.mangerReserve.presenter.ReservePresenter;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    final MangerReserveActivity activity;

    RecyclerScrollListener(MangerReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.noMore) {
            return; //没有更多数据，直接返回
        }
        if (activity.loading) {
            return;
        }
        // Any downward scroll triggers a request, not only reaching the end; upward scrolls with
        // dy below 0 are ignored.
        if (dy > 0) {
            activity.loading = true;
            activity.pageNum += 1;
            ((ReservePresenter) activity.presenter).requestReserves(activity.userId, activity.pageNum);
        }
    }
}

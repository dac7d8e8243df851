/*
 * Triggers next-page message loads on downward scrolling.
 */
package com.tj.app.activity.message;

import android.support.v7.widget.RecyclerView;

import com.tj.app.activity.message.presenter.MessagePresenter;

class MessageScrollListener extends RecyclerView.OnScrollListener {
    final MessageActivity activity;

    MessageScrollListener(MessageActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any downward scroll counts, not only reaching the bottom. loadingMore is set first, so
        // later scroll events wait until showMessages clears it.
        if (!activity.endReached && !activity.loadingMore && dy > 0) {
            activity.loadingMore = true;
            activity.page++;
            ((MessagePresenter)activity.presenter).loadPage(activity.page);
        }
    }
}

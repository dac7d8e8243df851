/*
 * Feeds a RecyclerView with one row per MessageBean.DataBean plus one trailing footer row that
 * shows load-more progress. The footer's look is driven by loadState, which the caller sets
 * through setLoadState and which the next bind of the footer reads, so the caller must set the
 * state before asking the list to rebind. Tapping the reload text in the failed state goes through
 * ReloadClickListener to the ReloadListener given to the constructor. The list reference is
 * stored, not copied, so items the caller adds to it appear once the adapter is notified.
 */
package com.tj.app.activity.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.app.R;
import com.tj.app.activity.message.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MessageBean.DataBean> messages;
    private LayoutInflater inflater;
    // footer state: 1 loading failed (offer reload), 2 loading, 3 nothing more to load
    private int loadState;

    /**
     * Package-visible so ReloadClickListener can reach it from the footer's reload text.
     */
    ReloadListener listener;

    public MessageAdapter(Context context, List<MessageBean.DataBean> messages, ReloadListener listener) {
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    // one extra row for the load-more footer
    @Override
    public int getItemCount() {
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always sits at index messages.size(); with an empty list the only row is the
        // footer at position 0, and with 10 messages it is at position 10.
        if (position == messages.size()) {
            return MessageBean.LOAD_MORE;
        } else {
            return MessageBean.NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than NORMAL, in practice MessageBean.LOAD_MORE, gets the footer holder,
        // which is what the casts in onBindViewHolder rely on.
        RecyclerView.ViewHolder holder = null;
        if (viewType == MessageBean.NORMAL) {
            holder = new MessageViewHolder(inflater.inflate(R.layout.message_list_item, parent, false));
        } else {
            holder = new LoadMoreViewHolder(inflater.inflate(R.layout.load_more, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same position test as getItemViewType, so the holder here is always the
        // LoadMoreViewHolder created for that type.
        if (position == messages.size()) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // 1 is the failed state that offers reload.
            if (loadState == 1) {
                loadMoreHolder.loadingLayout.setVisibility(View.GONE);
                loadMoreHolder.reloadText.setVisibility(View.VISIBLE);
                // A fresh listener is attached on every bind in this state; it holds this adapter
                // and calls its listener field when tapped.
                loadMoreHolder.reloadText.setOnClickListener(new ReloadClickListener(this));
                loadMoreHolder.finishText.setVisibility(View.GONE);
            } else if (loadState == 3) {
                loadMoreHolder.loadingLayout.setVisibility(View.GONE);
                loadMoreHolder.reloadText.setVisibility(View.GONE);
                loadMoreHolder.finishText.setVisibility(View.VISIBLE);
            } else if (loadState == 2) {
                // While loadState is still 0, none of these branches runs, so the footer keeps
                // whatever visibility its layout or an earlier bind gave it.
                loadMoreHolder.loadingLayout.setVisibility(View.VISIBLE);
                loadMoreHolder.reloadText.setVisibility(View.GONE);
                loadMoreHolder.finishText.setVisibility(View.GONE);
            }
        } else {
            // Positions below messages.size() map one to one onto list indices.
            MessageBean.DataBean bean = messages.get(position);
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            messageHolder.titleText.setText(bean.getMessageTitle());
            messageHolder.contentText.setText(bean.getMessageContent());
            messageHolder.timeText.setText(bean.getCreateDate());
        }
    }

    /**
     * Only stores the value; the footer shows it the next time it is bound.
     */
    public void setLoadState(int state) {
        this.loadState = state;
    }
}

/*
 * Message tab screen that pages messages into a RecyclerView. onCreate builds the list, selects
 * the message tab and loads page 1. MessageScrollListener then requests the next page while
 * loadingMore and endReached allow it. MessagePresenter calls back showMessages to add rows, and
 * setLoadMoreState or updateFooter to change the footer. reload and onReload ask again for the
 * current page.
 */
package com.tj.app.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.message.adapter.MessageAdapter;
import com.tj.app.activity.message.adapter.ReloadListener;
import com.tj.app.activity.message.bean.MessageBean;
import com.tj.app.activity.message.presenter.MessagePresenter;
import com.tj.app.activity.message.view.MessageView;
import com.tj.app.util.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageActivity extends BaseActivity implements ReloadListener ,MessageView{

    private MessageAdapter adapter;
    private List<MessageBean.DataBean> messages;
    private RecyclerView recyclerView;
    /**
     * The last requested page, starting at 1; the scroll listener increments it before each
     * next-page load.
     */
    int page;
    /**
     * True while a next-page load is pending; the scroll listener sets it and showMessages clears
     * it.
     */
    boolean loadingMore = false;
    /**
     * Set once the footer reaches state 3, which stops further next-page loads.
     */
    boolean endReached = false;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageActivity.class);
        // An existing instance in the task is reused and the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void initRecyclerView() {
        if (messageCountText != null) {
            messageCountText.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new MessageScrollListener(this));
        // messages must already exist here, so onCreate creates the list before calling this.
        adapter = new MessageAdapter(this, messages, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void reload() {
        ((MessagePresenter) presenter).loadPage(page);
    }

    private void initTabs() {
        homeTab.setSelected(false);
        centerTab.setSelected(false);
        messageTab.setSelected(true);

        // 重设置图标颜色
        ((ImageView)findViewById(R.id.iv_message)).setImageResource(R.mipmap.msg_2);

        // 重设置字的颜色
        ((TextView)findViewById(R.id.tv_message)).setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void setLoadMoreState(int loadmore) {
        adapter.setLoadState(loadmore);
        // 已全部加载，不再加载更多
        if (loadmore == 3) {
            endReached = true;
        }
    }

    @Override
    public void showMessages(List<MessageBean.DataBean> messages) {
        // Cleared before the null check, so even a null page lets scrolling request again.
        loadingMore = false;
        if (messages != null) {
            this.messages.addAll(messages);
            adapter.notifyDataSetChanged();
            // Records the local time of this load as year-month-day hour:minute:second.
            PreferenceStore.setMsgTime(this,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initViews();
        setHeaderTitle("消息");
        initTabs();
        // 隐藏顶部的返回按钮
        findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);

        messages = new ArrayList<>();
        page = 1;

        initRecyclerView();
        // Loads page 1 once the adapter exists.
        reload();
    }

    public MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void updateFooter() {
        // Refreshes only the row at index messages.size(), the position right after the last
        // message.
        adapter.notifyItemChanged(messages.size());
    }

    @Override
    public void onReload() {
        ((MessagePresenter)presenter).loadPage(page);
    }
}

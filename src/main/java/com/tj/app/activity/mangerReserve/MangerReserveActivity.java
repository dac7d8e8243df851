/*
 * Shows a paged list of reserves for the stored member id and opens the order detail for a tapped
 * row. Page 1 is requested on create. RecyclerScrollListener then reads and updates loading,
 * noMore, pageNum and userId to fetch further pages as the user scrolls down. Each page that
 * arrives is appended to dataList, the list the adapter shares, and clears the loading flag. Load
 * state 3 stops further paging.
 */
package com.tj.app.activity.mangerReserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.mangerReserve.adapter.ReserveAdapter;
import com.tj.app.activity.mangerReserve.adapter.ReserveAdapterListener;
import com.tj.app.activity.mangerReserve.bean.MangerReserveBean;
import com.tj.app.activity.mangerReserve.presenter.ReservePresenter;
import com.tj.app.activity.mangerReserve.view.ReserveView;
import com.tj.app.activity.orderDetail.OrderDetailActivity;
import com.tj.app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class MangerReserveActivity extends BaseActivity implements ReserveAdapterListener, ReserveView {


    private RecyclerView recyclerView;
    private List<MangerReserveBean.DataBean> dataList;
    private ReserveAdapter adapter;
    /**
     * Set by the scroll listener when it requests a page and cleared in showReserves; while it is
     * true, scrolling sends no more requests.
     */
    boolean loading = false;
    boolean noMore = false;
    /**
     * Page to request; the scroll listener increments it before each request, while reload and
     * onRetry resend the current value.
     */
    int pageNum;
    String userId;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MangerReserveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manger_reserve);
        initViews();
        setHeaderTitle("预约管理");
        // The list must exist before initReserveViews hands it to the adapter, and pageNum must be 1
        // before the first reload.
        dataList = new ArrayList<MangerReserveBean.DataBean>();
        pageNum = 1;
        initReserveViews();
        userId = PreferenceStore.getMidStr(this);
        reload();
    }

    private void initReserveViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerScrollListener(MangerReserveActivity.this));
        // The adapter gets this same list instance, so showReserves can append to dataList and
        // only needs to notify the adapter.
        adapter = new ReserveAdapter(this, dataList, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void reload() {
        ((ReservePresenter) presenter).requestReserves(userId, pageNum);
    }

    @Override
    public void onRetry() {
        ((ReservePresenter) presenter).requestReserves(userId, pageNum);
    }

    @Override
    public ReservePresenter createPresenter() {
        return new ReservePresenter();
    }

    @Override
    public void setLoadState(int state) {
        adapter.setLoadState(state);
        // state 3: every page has been loaded
        if (state == 3) {
            noMore = true;
        }
    }

    @Override
    public void showReserves(List<MangerReserveBean.DataBean> reserveBeanList) {
        loading = false;
        // A null page leaves the list unchanged but has still cleared loading.
        if (reserveBeanList != null) {
            dataList.addAll(reserveBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        OrderDetailActivity.start(this, dataList.get(position));
    }

    @Override
    public void refreshList() {
        // Refreshes the adapter position dataList.size(), one past the last data row.
        adapter.notifyItemChanged(dataList.size());
    }
}

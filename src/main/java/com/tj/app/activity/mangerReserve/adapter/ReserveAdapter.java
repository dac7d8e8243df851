/*
 * Lists reservation orders in a RecyclerView with one footer row after the last order. Positions
 * below the list size bind order data through ItemHolder. The position equal to the size is the
 * footer, drawn through FooterHolder according to loadState. Clicks on an order and on the
 * footer's reload view reach the ReserveAdapterListener through ItemClickListener and
 * RetryClickListener.
 */
package com.tj.app.activity.mangerReserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.app.R;
import com.tj.app.activity.mangerReserve.bean.MangerReserveBean;

import java.util.List;

public class ReserveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<MangerReserveBean.DataBean> items;
    ReserveAdapterListener listener;
    /**
     * Footer state: 1 failed, 2 loading, 3 all loaded. The starting value 0 matches no branch in
     * onBindViewHolder, so the footer keeps whatever visibilities the layout or an earlier bind
     * left.
     */
    private int loadState;

    public ReserveAdapter(Context context, List<MangerReserveBean.DataBean> itemData, ReserveAdapterListener listener) {
        this.items = itemData;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * 获取列表项的数量
     *
     * @return 列表项的数量
     */
    @Override
    public int getItemCount() {
        // One more than the order count for the footer, so an empty list still shows a single
        // footer row at position 0.
        return items.size() + 1;
    }

    /**
     * 获取列表项的类型-重写方法
     *
     * @param position 列表项的索引
     * @return 列表项的类型
     */
    @Override
    public int getItemViewType(int position) {
        // With 10 orders, positions 0 to 9 are NORMAL and position 10 is LOAD_MORE.
        return position == items.size() ? MangerReserveBean.LOAD_MORE : MangerReserveBean.NORMAL;
    }

    /**
     * 创建ViewHolder-重写方法
     *
     * @param viewGroup ViewHolder的容器
     * @param viewType  ViewHoldher的类型
     * @return ViewHolder对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than NORMAL gets the footer layout.
        if (viewType == MangerReserveBean.NORMAL) {
            View view = inflater.inflate(R.layout.manger_reserve_list_item, viewGroup, false);
            viewHolder = new ItemHolder(view);
        } else {
            View view = inflater.inflate(R.layout.load_more, viewGroup, false);
            viewHolder = new FooterHolder(view);
        }
        return viewHolder;
    }

    /**
     * 填充ViewHolder-重写方法
     *
     * @param viewHolder ViewHolder
     * @param position   索引
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the same position test as getItemViewType, so the casts below match the holder
        // created for that type.
        if (position == items.size()) {
            FooterHolder holder = (FooterHolder) viewHolder;
            if (loadState == 1) {
                holder.loadingView.setVisibility(View.GONE);
                holder.reloadView.setVisibility(View.VISIBLE);
                holder.reloadView.setOnClickListener(new RetryClickListener(this));
                holder.finishView.setVisibility(View.GONE);
            } else if (loadState == 3) {
                holder.loadingView.setVisibility(View.GONE);
                holder.reloadView.setVisibility(View.GONE);
                holder.finishView.setVisibility(View.VISIBLE);
            } else if (loadState == 2) {
                holder.loadingView.setVisibility(View.VISIBLE);
                holder.reloadView.setVisibility(View.GONE);
                holder.finishView.setVisibility(View.GONE);
            }
        } else {
            MangerReserveBean.DataBean info = items.get(position);
            ItemHolder holder = (ItemHolder) viewHolder;
            holder.titleView.setText(info.getOrderTitle());
            holder.timeView.setText(info.getCreateDate());
            // The double price is concatenated as is, so a price of 12 shows as 价格：12.0元.
            holder.priceView.setText("价格："+info.getOrderPrice()+"元");
            holder.countView.setText("数量："+info.getAmount());
            // Status 0, 1 and 2 get their own labels; any other value, including negatives, shows
            // the completed label.
            if(info.getOrderStatus()==0)
                holder.statusView.setText("处理中");
            else if(info.getOrderStatus()==1)
                holder.statusView.setText("已确认");
            else if(info.getOrderStatus()==2)
                holder.statusView.setText("确认失败");
            else
                holder.statusView.setText("订单完成");
            // The position is fixed at bind time for the click callback.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }
    }

    /**
     * 设置当前加载数据的状态
     *
     * @param loadmore 加载状态码：1 加载失败，2 加载中，3 已全部加载
     */
    public void setLoadState(int loadmore) {
        // Only stores the state and redraws nothing, so the footer shows the new state only once
        // the list is rebound.
        this.loadState = loadmore;
    }

}

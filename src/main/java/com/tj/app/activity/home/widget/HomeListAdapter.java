/*
 * Supplies ListView rows from HomeBean entries, with each entry's layoutType choosing the layout.
 * Type 0 shows an order's title, price, quantity, date and status label; type 1 shows one message
 * line. For a type-1 row the message depends on sessionKey, which is read from PreferenceStore at
 * construction and can be replaced through setSessionKey; an empty key shows a login prompt. Views
 * are recycled through an ItemViewHolder kept in each view's tag.
 */
package com.tj.app.activity.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tj.app.R;
import com.tj.app.activity.home.bean.HomeBean;
import com.tj.app.util.PreferenceStore;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<HomeBean.DataBean> items;

    private String sessionKey;

    public HomeListAdapter(Context context, List<HomeBean.DataBean> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        sessionKey = PreferenceStore.getMidStr(context);
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Only swaps the list reference; call notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setItems(List<HomeBean.DataBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * The entry's layoutType doubles as the view type, so ListView hands back only views inflated
     * for the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeBean.DataBean bean = (HomeBean.DataBean) getItem(position);
        ItemViewHolder holder = null;
        // A view is inflated only when nothing is recycled, and the holder then caches the
        // TextViews once so that rebinding skips findViewById; type-1 rows use only titleView.
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(
                            R.layout.manger_reserve_list_item, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.home_list_item_3,
                            parent, false);
                    break;
            }
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Binding runs on every call, recycled or not, so each shown field is overwritten for the
        // current bean.
        switch (getItemViewType(position)) {
            case 0:
                holder.titleView.setText(bean.getOrderTitle());
                holder.priceView.setText("价格：" + bean.getOrderPrice() + "元");
                holder.countView.setText("数量：" + bean.getAmount());
                holder.timeView.setText(bean.getCreateDate());
                // Status 0, 1 and 2 each have a label; every other value falls to the last branch.
                if (bean.getOrderStatus() == 0) {
                    holder.statusView.setText("处理中");
                } else if (bean.getOrderStatus() == 1) {
                    holder.statusView.setText("已确认");
                } else if (bean.getOrderStatus() == 2) {
                    holder.statusView.setText("确认失败");
                } else {
                    holder.statusView.setText("订单完成");
                }
                break;
            case 1:
                if (TextUtils.isEmpty(sessionKey)) {
                    holder.titleView.setText("查看当日订单，请登录");
                } else {
                    holder.titleView.setText("今日无订单");
                }
                break;
        }
        return convertView;
    }
}

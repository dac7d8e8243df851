/*
 * Shows one order's details from Intent extras. Both start methods copy the same eight fields from
 * either a home-list or a reservation-list bean into a Bundle under matching keys, and onCreate
 * reads them back and fills the labelled text views. Each optional text line is hidden when its
 * extra is missing or empty, while the title is set as is and the status line always shows.
 */
package com.tj.app.activity.orderDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tj.app.R;
import com.tj.app.activity.home.bean.HomeBean;
import com.tj.app.activity.mangerReserve.bean.MangerReserveBean;

public class OrderDetailActivity extends AppCompatActivity {

    /**
     * The keys written here must match the ones onCreate reads; "replay" carries the reply text.
     */
    public static void start(Context context, HomeBean.DataBean bean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getOrderTitle());
        bundle.putString("order_num", bean.getOrderNumber());
        bundle.putInt("order_status", bean.getOrderStatus());
        bundle.putString("order_time", bean.getCreateDate());
        bundle.putString("phone_num", bean.getPhone());
        bundle.putString("room_num", bean.getRoomNumber());
        bundle.putString("remark", bean.getRemarks());
        bundle.putString("replay", bean.getReply());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same keys and fields as the other start method, taken from a reservation bean.
     */
    public static void start(Context context, MangerReserveBean.DataBean bean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getOrderTitle());
        bundle.putString("order_num", bean.getOrderNumber());
        bundle.putInt("order_status", bean.getOrderStatus());
        bundle.putString("order_time", bean.getCreateDate());
        bundle.putString("phone_num", bean.getPhone());
        bundle.putString("room_num", bean.getRoomNumber());
        bundle.putString("remark", bean.getRemarks());
        bundle.putString("replay", bean.getReply());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Has the public void (View) signature that an XML onClick attribute requires; it simply
     * closes the screen.
     */
    public void clickReturn(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Each extra below is read under the exact key the start methods wrote.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        TextView textView = (TextView) findViewById(R.id.tv_header_title);
        textView.setText(title);
        String orderNum = intent.getStringExtra("order_num");
        TextView orderNumText = (TextView) findViewById(R.id.tv_order_num);
        // TextUtils.isEmpty is true for both null and "", so a missing extra also hides the line.
        if (TextUtils.isEmpty(orderNum)) {
            orderNumText.setVisibility(View.GONE);
        } else {
            orderNumText.setVisibility(View.VISIBLE);
            orderNumText.setText("订单编号：" + orderNum);
        }
        // The -1 default covers a missing extra; status 0, 1 and 2 each get their own label, and
        // any other value, including -1, falls to the last label.
        int orderStatus = intent.getIntExtra("order_status", -1);
        TextView statusText = (TextView) findViewById(R.id.tv_order_status);
        if (orderStatus == 0) {
            statusText.setText("订单状态：预约中");
        } else if (orderStatus == 1) {
            statusText.setText("订单状态：预约完成");
        } else if (orderStatus == 2) {
            statusText.setText("订单状态：预约失败");
        } else {
            statusText.setText("订单状态：已关闭");
        }
        String orderTime = intent.getStringExtra("order_time");
        TextView orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        if (TextUtils.isEmpty(orderTime)) {
            orderTimeText.setVisibility(View.GONE);
        } else {
            orderTimeText.setVisibility(View.VISIBLE);
            orderTimeText.setText("下单时间：" + orderTime);
        }
        String phoneNum = intent.getStringExtra("phone_num");
        TextView phoneNumText = (TextView) findViewById(R.id.tv_phone_num);
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNumText.setVisibility(View.GONE);
        } else {
            phoneNumText.setVisibility(View.VISIBLE);
            // The full-width spaces inside the label pad it to the same width as the other labels.
            phoneNumText.setText("电　　话：" + phoneNum);
        }
        String roomNum = intent.getStringExtra("room_num");
        TextView roomNumText = (TextView) findViewById(R.id.tv_room_num);
        if (TextUtils.isEmpty(roomNum)) {
            roomNumText.setVisibility(View.GONE);
        } else {
            roomNumText.setVisibility(View.VISIBLE);
            roomNumText.setText("房间号　：" + roomNum);
        }
        String remark = intent.getStringExtra("remark");
        TextView remarkText = (TextView) findViewById(R.id.tv_remark);
        if (TextUtils.isEmpty(remark)) {
            remarkText.setVisibility(View.GONE);
        } else {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText("备　　注：" + remark);
        }
        String replay = intent.getStringExtra("replay");
        TextView replayText = (TextView) findViewById(R.id.tv_replay);
        // Same hide-when-empty rule as the other optional lines, applied to the reply text.
        if (TextUtils.isEmpty(replay)) {
            replayText.setVisibility(View.GONE);
        } else {
            replayText.setVisibility(View.VISIBLE);
            replayText.setText("客服回复：" + replay);
        }
    }
}

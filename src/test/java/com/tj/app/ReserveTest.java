/*
 * Checks ReserveActivity, the form for one service: its fields are prefilled from the logged-in
 * member, a submission becomes an order whose typed values later reach the home list's detail
 * intent, and the client checks run in a fixed order. Without a login, the submission is refused
 * and the form stays open.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tj.app.activity.home.HomeActivity;
import com.tj.app.activity.reserve.ReserveActivity;

import org.junit.Test;

public class ReserveTest extends BackendCase {

    private ReserveActivity openForm() {
        Intent intent = new Intent(context(), ReserveActivity.class)
                .putExtra("shop_type", "6").putExtra("shop_title", "家政保洁").putExtra("shop_msg", "两小时上门保洁");
        return open(ReserveActivity.class, intent);
    }

    private static String text(ReserveActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void memberReservesAndTheOrderKeepsPhoneAndRoom() {
        // Logging in before the form opens makes it prefill phone and room from the member's login
        // name and room number.
        loggedIn("1", "13800000000", "1-101");
        ReserveActivity form = openForm();
        assertEquals("家政保洁 两小时上门保洁", text(form, R.id.tv_title) + " " + text(form, R.id.tv_msg));
        assertEquals("13800000000 1-101", text(form, R.id.et_phone_num) + " " + text(form, R.id.et_address));
        type(form, R.id.et_name, "保洁");
        // Overwriting the prefilled phone must carry through: the detail intent later shows
        // 13811112222, not the login name.
        type(form, R.id.et_phone_num, "13811112222");
        type(form, R.id.et_remark, "上午");
        click(form, R.id.btn_reserve);
        waitUntil(form::isFinishing);
        // The backend answers "已提交" plus the number of placed orders, here 1.
        assertEquals("已提交1项预约", toast());

        HomeActivity home = open(HomeActivity.class, new Intent(context(), HomeActivity.class));
        ListView list = (ListView) home.findViewById(R.id.lv_listView);
        waitUntil(() -> list.getAdapter() != null);
        // Position 1 is used because position 0 is not an order row; StartApp also skips it when
        // it prints rows.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("保洁 13811112222 1-101 上午", detail.getStringExtra("title") + " "
                + detail.getStringExtra("phone_num") + " " + detail.getStringExtra("room_num") + " "
                + detail.getStringExtra("remark"));
    }

    @Test
    public void checksThenARefusalKeepTheFormOpen() {
        ReserveActivity form = openForm();
        click(form, R.id.btn_reserve);
        assertEquals("请选择服务", toast());
        type(form, R.id.et_name, "保洁");
        click(form, R.id.btn_reserve);
        assertEquals("请输入手机号", toast());
        type(form, R.id.et_phone_num, "13811112222");
        click(form, R.id.btn_reserve);
        assertEquals("请输入房间号", toast());
        type(form, R.id.et_address, "1-101");
        click(form, R.id.btn_reserve);
        // With no login the submission gets "请先登录", the text Backend.order returns when no member
        // matches.
        waitUntil(() -> "请先登录".equals(toast()));
        assertFalse(form.isFinishing());
    }
}

/*
 * Covers the member's order list in MangerReserveActivity and the OrderDetailActivity it opens:
 * paging, row texts per status, the detail view, failed and empty answers, and how the detail
 * names each status and hides empty fields. A final test checks that the sample MainActivity
 * opens. Each list test logs in through openReservations, because the backend lists only orders
 * whose mid matches the member sent and gives an empty list for no member.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tj.app.activity.mangerReserve.MangerReserveActivity;
import com.tj.app.activity.orderDetail.OrderDetailActivity;
import com.tj.app.activity.smaple.MainActivity;

import org.junit.Test;

public class ReservationsTest extends BackendCase {

    private MangerReserveActivity openReservations() {
        // Mid "1" is the first seeded member, since addMember numbers members from 1 in seed
        // order.
        loggedIn("1", "13800000000", "1-101");
        return open(MangerReserveActivity.class, new Intent(context(), MangerReserveActivity.class));
    }

    private static RecyclerView list(MangerReserveActivity reservations) {
        return (RecyclerView) reservations.findViewById(R.id.rv_list);
    }

    @Test
    public void membersOrdersPageAndOpenTheirDetail() {
        MangerReserveActivity reservations = openReservations();
        waitUntil(() -> list(reservations).getAdapter().getItemCount() == 11);
        assertEquals("预约管理", ((TextView) reservations.findViewById(R.id.tv_header_title)).getText().toString());
        String first = texts(row(list(reservations), 0));
        // A regex is needed because seeded orders get createDate from the current time minus
        // daysAgo, so the date changes from run to run.
        assertTrue(first, first.matches("招牌炒饭 订单完成 价格：28.0元 数量：1 \\d{4}-\\d\\d-\\d\\d .*"));
        // Rows follow ordersOf, which sorts newest first; each row shows its own status text.
        assertTrue(texts(row(list(reservations), 1)).startsWith("同城速递 确认失败"));
        assertTrue(texts(row(list(reservations), 2)).startsWith("衬衫洗烫 已确认"));
        assertTrue(texts(row(list(reservations), 3)).startsWith("牛奶 处理中 价格：12.0元 数量：2"));

        scrollDown(list(reservations));
        // Thirteen rows are 12 orders and the all-loaded row at index 12.
        waitUntil(() -> list(reservations).getAdapter().getItemCount() == 13);
        assertEquals("已全部加载", texts(row(list(reservations), 12)));

        row(list(reservations), 2).performClick();
        OrderDetailActivity detail = openNext(reservations, OrderDetailActivity.class);
        assertEquals("衬衫洗烫", ((TextView) detail.findViewById(R.id.tv_header_title)).getText().toString());
        // The order number is the creation date's first 8 digits plus the 4-digit oid: an order
        // made "2026-05-20 10:00:00" with oid 3 gives "202605200003", hence \d{12}. The list row's
        // "已确认" appears here as "预约完成".
        assertTrue(texts(detail.findViewById(android.R.id.content)).matches(
                "返回 衬衫洗烫 订单编号：\\d{12} 订单状态：预约完成 下单时间：.* 房间号　：1-101 客服回复：已安排取件"));
    }

    @Test
    public void aFailedLaterPageOffersRetryAndAFailedFirstPageTheNetworkError() throws Exception {
        MangerReserveActivity reservations = openReservations();
        waitUntil(() -> list(reservations).getAdapter().getItemCount() == 11);
        failedLaterPageReloads(list(reservations), 13);

        // With the backend down, a freshly opened screen fails on its first page and shows the
        // network-error view.
        down();
        MangerReserveActivity failed = open(MangerReserveActivity.class, new Intent(context(), MangerReserveActivity.class));
        waitUntil(() -> shown(failed, R.id.ll_network_error));
    }

    @Test
    public void anAnswerWithoutDataShowsNoData() throws Exception {
        // A code-0 reply without data counts as an empty list, so the no-data view is shown and
        // not the error.
        answering(200, "{\"code\":0}");
        MangerReserveActivity reservations = openReservations();
        waitUntil(() -> shown(reservations, R.id.ll_network_error) || shown(reservations, R.id.tv_no_data));
        assertTrue(shown(reservations, R.id.tv_no_data));
    }

    @Test
    public void orderDetailNamesEachStatusAndHidesEmptyFields() {
        // Indexed by order_status 0 to 3. Only the title, status and phone extras are given, so
        // the expected text has no number, time, room or reply lines: empty fields stay hidden.
        String[] statuses = {"预约中", "预约完成", "预约失败", "已关闭"};
        for (int status = 0; status < 4; status++) {
            Intent intent = new Intent(context(), OrderDetailActivity.class)
                    .putExtra("title", "保洁").putExtra("order_status", status).putExtra("phone_num", "13811112222");
            OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
            assertEquals("返回 保洁 订单状态：" + statuses[status] + " 电　　话：13811112222",
                    texts(detail.findViewById(android.R.id.content)));
            // The back button is clicked on the last screen only, and it must finish that
            // activity.
            if (status == 3) {
                click(detail, R.id.iv_back);
                assertTrue(detail.isFinishing());
            }
        }
    }

    @Test
    public void sampleScreenOpensWithItsLayout() {
        MainActivity sample = open(MainActivity.class, new Intent(context(), MainActivity.class));
        // The sample screen shows only "TJ" and starts no other activity.
        assertEquals("TJ", texts(sample.findViewById(android.R.id.content)));
        assertFalse(sample.isFinishing());
        assertEquals(null, shadowOf(sample).getNextStartedActivity());
    }
}

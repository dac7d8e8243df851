/*
 * Tests the shop list screen ShopActivity: paging to the all-loaded row, the phone header, picture
 * loading, the check and amount controls, the running total and the reserve button. Reserving
 * needs a login and at least one checked item. openShop waits until the progress view is hidden,
 * so every test starts after the first page has loaded. The private overloads only hand the
 * screen's list to BackendCase's list-based helpers.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.app.activity.login.LoginActivity;
import com.tj.app.activity.mangerReserve.MangerReserveActivity;
import com.tj.app.activity.shop.ShopActivity;

import org.junit.Test;

public class ShopTest extends BackendCase {

    /**
     * shop_type selects the items, since shopInformation_02 keeps the seeded shops whose shopType,
     * as a string, equals the value sent.
     */
    private ShopActivity openShop(String type, String title) {
        Intent intent = new Intent(context(), ShopActivity.class);
        intent.putExtra("shop_type", type);
        intent.putExtra("shop_title", title);
        ShopActivity shop = open(ShopActivity.class, intent);
        waitUntil(() -> !shown(shop, R.id.rl_common_progress));
        return shop;
    }

    private static RecyclerView list(ShopActivity shop) {
        return (RecyclerView) shop.findViewById(R.id.rv_list);
    }

    private static View row(ShopActivity shop, int position) {
        return row(list(shop), position);
    }

    private static void scrollDown(ShopActivity shop) {
        scrollDown(list(shop));
    }

    private static String total(ShopActivity shop) {
        return ((TextView) shop.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void firstPageThenTheNextOnScrollUntilAllLoaded() {
        ShopActivity shop = openShop("2", "超市");
        assertEquals("超市", ((TextView) shop.findViewById(R.id.tv_header_title)).getText().toString());
        // Ten items of type 2, as Backend.page cuts them, plus one trailing row.
        assertEquals(11, list(shop).getAdapter().getItemCount());
        assertEquals("电话：021-60000002", ((TextView) shop.findViewById(R.id.tv_tel)).getText().toString());
        View first = row(shop, 0);
        assertEquals("矿泉水 价格：2.0元 - 1 +", texts(first));
        ImageView picture = (ImageView) first.findViewById(R.id.iv_pic);
        // The picture comes from the backend's /pic/N.png and only later becomes a rounded
        // drawable, hence the wait.
        waitUntil(() -> picture.getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable);

        scrollDown(shop);
        // Page 2 brings three more items: 13 items plus the finish row at index 13.
        waitUntil(() -> list(shop).getAdapter().getItemCount() == 14);
        assertTrue(row(shop, 13).findViewById(R.id.tv_finish).getVisibility() == View.VISIBLE);
        scrollDown(shop);
        assertEquals(14, list(shop).getAdapter().getItemCount());
    }

    @Test
    public void aFirstItemWithoutPhoneShowsADashAndATypeWithoutItemsNoData() throws Exception {
        // Type 4's first item has no phone, so a dash is shown. Type 7 matches no item, so the
        // no-data view is shown. A code-0 reply without data also gives no data, not the network
        // error.
        assertEquals("电话：-", ((TextView) openShop("4", "洗衣房").findViewById(R.id.tv_tel)).getText().toString());
        ShopActivity shop = openShop("7", "无");
        assertTrue(shown(shop, R.id.tv_no_data));
        answering(200, "{\"code\":0}");
        ShopActivity answeredWithoutData = openShop("2", "超市");
        assertTrue(shown(answeredWithoutData, R.id.tv_no_data));
        assertFalse(shown(answeredWithoutData, R.id.ll_network_error));
    }

    @Test
    public void aFailedLaterPageOffersReloadOfTheSamePage() throws Exception {
        ShopActivity shop = openShop("2", "超市");
        failedLaterPageReloads(list(shop), 14);
        // Row 12 is the last item of page 2, present only after the retried page. Its expected
        // text has no "- 1 +" part, unlike row 0.
        assertEquals("香蕉 价格：8.0元", texts(row(shop, 12)));
    }

    @Test
    public void checkedBookableItemsMakeTheTotalAndTheOrder() {
        ShopActivity shop = openShop("2", "超市");
        // The icon is checked by the resource it was created from. The view is looked up again
        // after idle rather than reusing the old reference.
        ImageView check = (ImageView) row(shop, 1).findViewById(R.id.iv_check);
        assertEquals(R.mipmap.ic_check, shadowOf(check.getDrawable()).getCreatedFromResId());
        check.performClick();
        idle();
        check = (ImageView) row(shop, 1).findViewById(R.id.iv_check);
        assertEquals(R.mipmap.ic_checked, shadowOf(check.getDrawable()).getCreatedFromResId());
        // One unit of item 1 makes the total 6; the plus button raises it to 2 units, so 2 × 6 =
        // 12.
        assertEquals("总价：6元", total(shop));
        row(shop, 1).findViewById(R.id.btn_pluss).performClick();
        idle();
        assertEquals("总价：12元", total(shop));
        // Row 6 has no check icon, so it cannot be part of the order.
        assertEquals(View.GONE, row(shop, 6).findViewById(R.id.iv_check).getVisibility());

        // Without a login, reserving starts LoginActivity for a result. After loggedIn, the same
        // click submits and sets result code 200.
        click(shop, R.id.btn_reserve);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(shop).getNextStartedActivityForResult().intent.getComponent().getClassName());
        loggedIn("1", "13800000000", "1-101");
        click(shop, R.id.btn_reserve);
        waitUntil(() -> "已提交1项预约".equals(toast()));
        assertEquals(200, shadowOf(shop).getResultCode());
        MangerReserveActivity mine = open(MangerReserveActivity.class, new Intent(context(), MangerReserveActivity.class));
        RecyclerView orders = (RecyclerView) mine.findViewById(R.id.rv_list);
        waitUntil(() -> orders.getAdapter().getItemCount() == 11);
        // The new order, 2 units at 12.0, comes first because ordersOf sorts newest first. Only
        // the first page is loaded, so there are still 11 rows.
        assertTrue(texts(row(orders, 0)).startsWith("牛奶 处理中 价格：12.0元 数量：2"));
    }

    @Test
    public void amountsStayWithinOneAndTheStock() {
        ShopActivity shop = openShop("2", "超市");
        // Row 5 starts at 1, so minus is refused. Seven plus clicks take it to 8, and an eighth is
        // refused as over stock.
        row(shop, 5).findViewById(R.id.btn_minus).performClick();
        assertEquals("不能再减了", toast());
        for (int i = 0; i < 7; i++) {
            row(shop, 5).findViewById(R.id.btn_pluss).performClick();
            idle();
        }
        assertEquals("8", ((TextView) row(shop, 5).findViewById(R.id.tv_goods_count)).getText().toString());
        row(shop, 5).findViewById(R.id.btn_pluss).performClick();
        assertEquals("超出库存件数", toast());
    }

    @Test
    public void submittingNothingCheckedIsRefused() {
        loggedIn("1", "13800000000", "1-101");
        ShopActivity shop = openShop("2", "超市");
        click(shop, R.id.btn_reserve);
        assertEquals("请至少选择一项", toast());
        // A login alone is not enough: with nothing checked the reserve is refused, and the
        // progress view is not left showing.
        assertFalse(shown(shop, R.id.rl_common_progress));
    }
}

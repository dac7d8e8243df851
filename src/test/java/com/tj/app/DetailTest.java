/*
 * Tests the item detail screen against the backend. Item 14 has two pictures, a stock of 5 and can
 * be booked. Item 15 has nine pictures and no order bar. Each test opens the screen through
 * openDetail, which waits until the loading overlay is gone before any assertion reads the fields.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.app.activity.detail.DetailActivity;
import com.tj.app.activity.login.LoginActivity;

import org.junit.Test;

public class DetailTest extends BackendCase {

    /**
     * The item id travels as the "sid" int extra. Waiting for the progress overlay to hide means
     * the detail reply has been applied.
     */
    private DetailActivity openDetail(int sid) {
        DetailActivity detail = open(DetailActivity.class, new Intent(context(), DetailActivity.class).putExtra("sid", sid));
        waitUntil(() -> !shown(detail, R.id.rl_common_progress));
        return detail;
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemWithRoundedThumbnailsThatOpenLarge() {
        DetailActivity detail = openDetail(14);
        assertEquals("私教课 021-60000001 200.0元 一对一私教课程，每次一小时。",
                text(detail, R.id.tv_title) + " " + text(detail, R.id.tv_phone_num) + " "
                        + text(detail, R.id.tv_price) + " " + text(detail, R.id.tv_msg));
        ImageView second = (ImageView) detail.findViewById(R.id.iv_img2);
        assertTrue(shown(detail, R.id.iv_img2));
        assertFalse(shown(detail, R.id.iv_img3));
        // The thumbnails load asynchronously, so the test waits until the drawable is a rounded
        // one rather than checking right away.
        waitUntil(() -> second.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(shown(detail, R.id.ll_bottom));

        click(detail, R.id.iv_img2);
        assertTrue(shown(detail, R.id.rl_big_pic));
        // The first back press only closes the large picture and keeps the screen open; the second
        // one finishes the activity.
        detail.onBackPressed();
        assertFalse(shown(detail, R.id.rl_big_pic));
        assertFalse(detail.isFinishing());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void amountStaysWithinOneAndTheStock() {
        DetailActivity detail = openDetail(14);
        // The amount starts at 1, so minus is refused straight away. Four pluses then reach 5, the
        // stock, and the next plus is refused as well.
        tap(detail, "-");
        assertEquals("不能再减了", toast());
        for (int i = 0; i < 4; i++) {
            tap(detail, "+");
        }
        assertEquals("5", text(detail, R.id.tv_buy_count));
        tap(detail, "+");
        assertEquals("超出库存件数", toast());
        tap(detail, "-");
        assertEquals("4", text(detail, R.id.tv_buy_count));
    }

    @Test
    public void itemsThatCannotBeBookedHaveNoOrderBarAndNinePicturesFillTheEightThumbnails() {
        DetailActivity detail = openDetail(15);
        assertEquals("健身月卡", text(detail, R.id.tv_title));
        assertFalse(shown(detail, R.id.ll_bottom));
        // With nine pictures the eighth thumbnail is visible: every thumbnail slot is filled.
        assertTrue(shown(detail, R.id.iv_img8));
        assertFalse(shown(detail, R.id.ll_network_error));
    }

    @Test
    public void submitAsksForLoginThenRecordsTheOrder() {
        DetailActivity detail = openDetail(14);
        // With no member stored, submitting opens login for a result instead of sending the order.
        tap(detail, "提交订单");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The member is stored without reopening the screen, so the next submit reads the
        // preferences afresh.
        loggedIn("1", "13800000000", "1-101");
        tap(detail, "+");
        tap(detail, "提交订单");
        waitUntil(() -> "已提交1项预约".equals(toast()));
        // 200 is the result code that the screen sets after the order is recorded.
        assertEquals(200, shadowOf(detail).getResultCode());
    }
}

/*
 * Tests the home screen against the backend: banners and their dots, the order list with its
 * total, pull to refresh, the circle shortcuts, the unread badge, the version update flow, the
 * footer tabs, and refused or failed replies. openHome waits until the list has an adapter, which
 * means the first load has finished. rows reads each list item through the adapter and skips the
 * header at position 0, so the test does not depend on which rows are on screen.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tj.app.activity.center.CenterActivity;
import com.tj.app.activity.detail.DetailActivity;
import com.tj.app.activity.home.HomeActivity;
import com.tj.app.activity.login.LoginActivity;
import com.tj.app.activity.message.MessageActivity;
import com.tj.app.activity.orderDetail.OrderDetailActivity;
import com.tj.app.activity.shop.ShopActivity;
import com.tj.app.util.PreferenceStore;
import com.tj.app.util.Updater;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeTest extends BackendCase {

    private HomeActivity openHome() {
        HomeActivity home = open(HomeActivity.class, new Intent(context(), HomeActivity.class));
        // The adapter is set only once data arrives, so a non-null adapter marks the end of the
        // first load.
        waitUntil(() -> list(home).getAdapter() != null);
        return home;
    }

    private static ListView list(HomeActivity home) {
        return (ListView) home.findViewById(R.id.lv_listView);
    }

    /** The texts of each list row (the header excluded), joined by spaces. */
    private static List<String> rows(HomeActivity home) {
        ListView list = list(home);
        List<String> rows = new ArrayList<>();
        // Starts at 1 because position 0 is the header.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes getView inflate each row fresh, whatever has been laid out.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static String total(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void newUserSeesBannersAndTheLoginRow() {
        HomeActivity home = openHome();
        assertEquals("首页", ((TextView) home.findViewById(R.id.tv_header_title)).getText().toString());
        // Three banners from the backend give three dot views.
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.top_circle_images)).getChildCount());
        assertEquals(List.of("查看当日订单，请登录"), rows(home));
        assertEquals("合计：0元", total(home));
        assertFalse(shown(home, R.id.rl_common_progress));
    }

    @Test
    public void memberSeesTodaysOrdersWithTheirStatusAndTotal() {
        loggedIn("1", "13800000000", "1-101");
        HomeActivity home = openHome();
        List<String> rows = rows(home);
        assertEquals(4, rows.size());
        // Rows read as name, status, price, amount and then a timestamp starting with a four-digit
        // year.
        assertTrue(rows.get(0).matches("招牌炒饭 订单完成 价格：28.0元 数量：1 \\d{4}-.*"));
        assertTrue(rows.get(1).startsWith("同城速递 确认失败"));
        assertTrue(rows.get(2).startsWith("衬衫洗烫 已确认"));
        // Row four is 12.0 × 2 = 24 of the 87 total; row one adds 28.
        assertTrue(rows.get(3).startsWith("牛奶 处理中 价格：12.0元 数量：2"));
        assertEquals("合计：87元", total(home));
    }

    @Test
    public void pullToRefreshLoadsAgain() {
        HomeActivity home = openHome();
        // The member is stored after the screen opened, so four rows appearing proves that refresh
        // reads the login state again.
        loggedIn("1", "13800000000", "1-101");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.srl_refresh);
        home.onRefresh();
        // Refreshing shows the spinner at once, and it clears only after the reply arrives.
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> rows(home).size() == 4);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void bannersTurnEveryThreeSecondsWhileShown() throws InterruptedException {
        HomeActivity home = openHome();
        ViewPager pager = (ViewPager) home.findViewById(R.id.top_slide_page);
        int first = pager.getCurrentItem();
        waitUntil(() -> pager.getCurrentItem() != first);
        // The pager moves forward by exactly one page, and the dot for that page, wrapping modulo
        // 3, shows the active image.
        assertEquals(first + 1, pager.getCurrentItem());
        View dot = ((ViewGroup) home.findViewById(R.id.top_circle_images)).getChildAt((first + 1) % 3);
        assertEquals(R.mipmap.point_on, shadowOf(dot.getBackground()).getCreatedFromResId());

        controller(home).pause();
        int paused = pager.getCurrentItem();
        // Sleeping longer than one 3 s period while paused, then draining the looper, shows that
        // no turn happens while the screen is not shown.
        Thread.sleep(3500);
        idle();
        assertEquals(paused, pager.getCurrentItem());
    }

    @Test
    public void onlyNumericBannersOpenTheirItem() {
        HomeActivity home = openHome();
        ViewPager pager = (ViewPager) home.findViewById(R.id.top_slide_page);
        Set<Integer> opened = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only pages the pager has attached as children are clicked.
            pager.getChildAt(i).findViewById(R.id.iv_pickup_image).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // start caused by the current click, and a banner that opens nothing gives null.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
                opened.add(next.getIntExtra("sid", 0));
            }
        }
        // Only the banners whose links are 14 and 3 open an item; the rest start nothing.
        assertEquals(Set.of(14, 3), opened);
    }

    @Test
    public void circlesOpenTheShopListOfTheirType() {
        HomeActivity home = openHome();
        int[] circles = {R.id.iv_img1, R.id.iv_img2, R.id.iv_img3, R.id.iv_img4, R.id.iv_img5, R.id.iv_img6};
        // Each circle carries a type code and a title as string extras. Their order on screen
        // differs from the order of the codes.
        String[] types = {"2 超市", "5 餐吧", "4 洗衣房", "1 健身房", "3 速递", "6 其他服务"};
        for (int i = 0; i < circles.length; i++) {
            click(home, circles[i]);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("shop_type") + " " + next.getStringExtra("shop_title"));
        }
    }

    @Test
    public void rowOpensLoginThenTheLoginRefreshesHomeAndRowsOpenTheirOrder() {
        HomeActivity home = openHome();
        // Position 1 is the first row after the header, which for a visitor is the login prompt.
        list(home).performItemClick(null, 1, 1);
        Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        LoginActivity loginScreen = open(LoginActivity.class, login);
        ((TextView) loginScreen.findViewById(R.id.et_name)).setText("13800000000");
        ((TextView) loginScreen.findViewById(R.id.et_pwd)).setText("123456");
        loginScreen.clickLogin(null);
        waitUntil(loginScreen::isFinishing);
        assertEquals(200, shadowOf(loginScreen).getResultCode());

        // Feeds the login result back by hand, because Robolectric does not return results between
        // activities by itself.
        shadowOf(home).receiveResult(login, 200, null);
        waitUntil(() -> rows(home).size() == 4);
        // Position 2 is the second order, whose title, status 2 and reply are passed on as extras.
        list(home).performItemClick(null, 2, 2);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("同城速递", detail.getStringExtra("title"));
        assertEquals(2, detail.getIntExtra("order_status", -1));
        assertEquals("暂无快递员", detail.getStringExtra("replay"));
    }

    @Test
    public void unreadCountShowsUntilTheMessagesAreRead() {
        // Set before opening, so the count query asks for messages after that moment; the backend
        // then reports 7.
        PreferenceStore.setMsgTime(context(), "2026-03-01 00:00:00");
        HomeActivity home = openHome();
        TextView badge = (TextView) home.findViewById(R.id.tv_message_count);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("7", badge.getText().toString());
        CenterActivity center = open(CenterActivity.class, new Intent(context(), CenterActivity.class));
        // The center screen shows the same count as home.
        assertEquals("7", ((TextView) center.findViewById(R.id.tv_message_count)).getText().toString());
        assertTrue(shown(center, R.id.tv_message_count));

        MessageActivity messages = open(MessageActivity.class, new Intent(context(), MessageActivity.class));
        waitUntil(() -> !shown(messages, R.id.rl_common_progress));
        // Once the message list has loaded, pausing and resuming home reloads the count and hides
        // the badge.
        controller(home).pause().resume();
        assertFalse(shown(home, R.id.tv_message_count));
    }

    @Test
    public void newerVersionDownloadsAndInstalls() {
        // The download needs mounted external storage; without it the update flow has nowhere to
        // write the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = openHome();
        waitUntil(() -> shown(home, R.id.rl_update));
        TextView button = (TextView) home.findViewById(R.id.btn_update);
        button.performClick();
        waitUntil(() -> !shown(home, R.id.rl_update));
        // The button keeps its last progress text, "下载中..." followed by a percentage, after the
        // prompt hides.
        assertTrue(button.getText().toString().matches("下载中\\.\\.\\.\\d+%"));
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the downloaded file in the update directory, and its size
        // matches the 20480 bytes the backend serves.
        File apk = new File(Updater.getUpdateDir() + "tai6/app_release.apk");
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals(20480, apk.length());
    }

    @Test
    public void failedDownloadGivesTheButtonBack() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = openHome();
        waitUntil(() -> shown(home, R.id.rl_update));
        // down is called after the prompt appeared, so only the download fails.
        down();
        TextView button = (TextView) home.findViewById(R.id.btn_update);
        button.performClick();
        waitUntil(() -> "更新下载失败，请检查网络后重试".equals(toast()));
        // After the failure the button gets back its original label and is enabled again, and the
        // prompt stays visible, so the user can retry.
        assertEquals("立即升级", button.getText().toString());
        assertTrue(button.isEnabled());
        assertTrue(shown(home, R.id.rl_update));
    }

    @Test
    public void equalVersionShowsNoUpdate() throws InterruptedException {
        // The backend reports version 1. The prompt stays hidden, which matches a version that is
        // not newer than the installed one.
        backend.version = 1;
        HomeActivity home = openHome();
        // A hidden prompt cannot be waited for, so the test gives the check 300 ms to return and
        // then drains the looper before asserting.
        Thread.sleep(300);
        idle();
        assertFalse(shown(home, R.id.rl_update));
    }

    @Test
    public void footerTabsMoveBetweenScreens() {
        HomeActivity home = openHome();
        click(home, R.id.rl_home);
        // Tapping the current tab starts nothing; each other tab opens its screen with that tab
        // selected.
        assertNull(shadowOf(home).getNextStartedActivity());
        click(home, R.id.rl_message);
        MessageActivity messages = openNext(home, MessageActivity.class);
        assertTrue(messages.findViewById(R.id.rl_message).isSelected());
        click(messages, R.id.rl_message);
        assertNull(shadowOf(messages).getNextStartedActivity());
        click(messages, R.id.rl_center);
        CenterActivity center = openNext(messages, CenterActivity.class);
        assertTrue(center.findViewById(R.id.rl_center).isSelected());
        click(center, R.id.rl_home);
        openNext(center, HomeActivity.class);
    }

    @Test
    public void aRefusedBannerAnswerEndsTheLoading() throws Exception {
        // Every request gets code 1 with no data, which the screen must treat as a refusal and not
        // keep loading.
        answering(200, "{\"code\":1}");
        HomeActivity home = open(HomeActivity.class, new Intent(context(), HomeActivity.class));
        waitUntil(() -> !shown(home, R.id.rl_common_progress));
        home.onRefresh();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.srl_refresh);
        // A refresh during refused replies must still stop the spinner.
        waitUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void networkErrorReloadsOnTap() throws Exception {
        // The backend is unreachable from the first request, so the error view appears in place of
        // the list.
        down();
        HomeActivity home = open(HomeActivity.class, new Intent(context(), HomeActivity.class));
        waitUntil(() -> shown(home, R.id.ll_network_error));
        up();
        // Tapping the error view loads again; with the backend back up, the visitor's login row
        // appears and the error view hides.
        click(home, R.id.ll_network_error);
        waitUntil(() -> list(home).getAdapter() != null);
        assertFalse(shown(home, R.id.ll_network_error));
        assertEquals(List.of("查看当日订单，请登录"), rows(home));
    }
}

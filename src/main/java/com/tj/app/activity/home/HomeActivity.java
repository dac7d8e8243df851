/*
 * Home screen: a pull-to-refresh list headed by an auto-advancing banner carousel and category
 * shortcuts, plus an unread-message badge and an in-app update bar. onCreate wires the views,
 * starts push, measures the screen width and calls reload, which asks HomePresenter for the home
 * data, the message count and a version check. The presenter answers through the HomeView
 * callbacks. showBanner must store the banner list before showHome runs, because showHome rebuilds
 * the carousel from it. Update progress arrives as UPDATE_ZJHL broadcasts handled by
 * UpdateReceiver, which drives the update views and finally calls installApk.
 */
package com.tj.app.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.detail.DetailActivity;
import com.tj.app.activity.home.bean.BannerBean;
import com.tj.app.activity.home.bean.HomeBean;
import com.tj.app.activity.home.presenter.HomePresenter;
import com.tj.app.activity.home.view.HomeView;
import com.tj.app.activity.home.widget.BannerPagerAdapter;
import com.tj.app.activity.home.widget.HomeListAdapter;
import com.tj.app.activity.home.widget.OnBannerClickListener;
import com.tj.app.activity.home.widget.PointIndicatorListener;
import com.tj.app.activity.shop.ShopActivity;
import com.tj.app.unread.UnreadCount;
import com.tj.app.util.PreferenceStore;
import com.tj.app.util.StringUtils;
import com.tj.app.util.Updater;

import java.io.File;
import java.util.List;

public class HomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnBannerClickListener, HomeView {

    protected ViewPager bannerPager;
    private HomeListAdapter listAdapter;
    protected BannerPagerAdapter bannerAdapter;
    protected PointIndicatorListener indicator;
    protected int screenWidth;
    protected View headerView;
    protected ListView listView;
    protected SwipeRefreshLayout refreshLayout;
    private List<BannerBean.DataBean> bannerList;
    /**
     * Package-visible so ItemClickListener can look up the tapped row; each showHome replaces it
     * rather than merging into it.
     */
    List<HomeBean.DataBean> homeList;
    private TextView totalPriceView;
    /**
     * These three are package-visible so UpdateReceiver can drive the update bar during a
     * download.
     */
    RelativeLayout updateLayout;
    TextView updateButton;
    ProgressBar updateProgress;
    /**
     * Registered in onCreate and unregistered in onDestroy; it holds this activity in order to
     * change its views.
     */
    public BroadcastReceiver updateReceiver = new UpdateReceiver(this);


    private void registerUpdateReceiver() {
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("UPDATE_ZJHL");
        registerReceiver(updateReceiver, updateFilter);
    }

    /**
     * Rebuilds the carousel from bannerList on every call. The height is ratio times the screen
     * width, so a 1080 px wide screen with ratio 0.5 gives a 1080 by 540 pager. Old page listeners
     * are cleared first so repeated calls do not stack indicators.
     */
    private void initBanner(float ratio) {

        bannerAdapter = new BannerPagerAdapter(this, bannerList, this);
        bannerPager = ((ViewPager) headerView.findViewById(R.id.top_slide_page));
        bannerPager.setOnTouchListener(new BannerTouchListener(this));
        ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
        params.height = (int) (screenWidth * (ratio));
        params.width = screenWidth;

        bannerPager.setLayoutParams(params);
        bannerPager.setAdapter(bannerAdapter);


        indicator = new PointIndicatorListener(createIndicators(bannerList.size()), bannerList);
        bannerPager.clearOnPageChangeListeners();
        bannerPager.addOnPageChangeListener(indicator);
        // Starts far from zero so the user can swipe backward at once. With 3 banners it starts at
        // item 30000, a multiple of the size, so position modulo size is 0.
        bannerPager.setCurrentItem(bannerList.size() * 10000);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing home instance to the front and sends
     * the intent to onNewIntent, instead of stacking a new activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    /**
     * Clears the previous dots and adds one 6 dp dot per banner, with the first drawn as selected.
     * With zero or one banner the group is left empty, so no indicator shows. The group is then
     * handed to PointIndicatorListener.
     */
    private ViewGroup createIndicators(int length) {
        ViewGroup group = (ViewGroup) headerView.findViewById(R.id.top_circle_images);
        if (null != group) {
            group.removeAllViews();
        }

        if (length > 1) {
            //dip转化为px像素值
            int px = StringUtils.dipToPx(this, 6.0f);

            for (int i = 0; i < length; i++) {
                ImageButton map = new ImageButton(this);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, px);
                // These margins are raw pixels, not dp.
                params.setMargins(2, 0, 2, 0);

                map.setLayoutParams(params);
                if (i == 0)
                    map.setBackgroundResource(R.mipmap.point_on);// 小圆点图标
                else
                    map.setBackgroundResource(R.mipmap.point);// 小圆点图标

                group.addView(map);
            }
        }
        return group;
    }

    /**
     * Marks the home tab as active; the icon and label change only if those views exist in the
     * layout.
     */
    private void selectHomeTab() {
        homeTab.setSelected(true);
        centerTab.setSelected(false);
        messageTab.setSelected(false);
        ImageView iv_home = (ImageView) findViewById(R.id.iv_home);
        if(iv_home!=null){
            iv_home.setImageResource(R.mipmap.home_2);
        }
        TextView tv_home = (TextView) findViewById(R.id.tv_home);
        if(tv_home!=null){
            tv_home.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    /**
     * Sums amount times order price over all rows, counting any row with an amount of zero or less
     * as one unit. For example, rows (amount 0, price 5) and (amount 3, price 2) give 5 + 6 = 11.
     * An empty list shows 0.
     */
    private void updateTotalPrice() {
        int totalPrice = 0;
        for (int i = 0; i < homeList.size(); i++) {
            int num = 1;
            if (homeList.get(i).getAmount() > 0) {
                num = homeList.get(i).getAmount();
            }
            totalPrice += (num * homeList.get(i).getOrderPrice());
        }
        totalPriceView.setText("合计：" + totalPrice + "元");
    }

    /**
     * Saves the count in the static UnreadCount.count so onResume can redraw the badge later; a
     * count of zero or less hides the badge.
     */
    @Override
    public void setMessageCount(int count) {
        UnreadCount.count = count;
        if (messageCountText != null) {

            if (count > 0) {
                messageCountText.setVisibility(View.VISIBLE);
                messageCountText.setText(String.valueOf(count));
            } else {
                messageCountText.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showBanner(BannerBean banner) {
        bannerList = banner.getData();
    }

    /**
     * On the first call it looks up the list, attaches the header and creates the adapter. Later
     * calls swap in the new data and session key and notify the adapter. Either way the total is
     * recomputed and the refresh spinner stopped.
     */
    @Override
    public void showHome(HomeBean home) {
        initBanner(0.50f);

        if (listView == null) {
            listView = (ListView) findViewById(R.id.lv_listView);
            listView.setOnItemClickListener(new ItemClickListener(this));
            totalPriceView = ((TextView) headerView.findViewById(R.id.tv_total_price));

            // The header is added before setAdapter, which older ListView versions require.
            listView.addHeaderView(headerView);
            homeList = home.getData();
            listAdapter = new HomeListAdapter(this, homeList);
            listView.setAdapter(listAdapter);
        } else {
            homeList.clear();
            homeList = home.getData();
            listAdapter.setItems(homeList);
            listAdapter.setSessionKey(PreferenceStore.getMidStr(this));
            listAdapter.notifyDataSetChanged();

        }
        updateTotalPrice();

        refreshLayout.setRefreshing(false);
    }

    /**
     * A banner tap navigates only when the banner URL is all digits, which is read as a detail id:
     * "42" opens detail 42. Empty or non-numeric URLs are ignored.
     */
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(bannerList.get(position).getUrl())
                && TextUtils.isDigitsOnly(bannerList.get(position).getUrl())) {
            DetailActivity.start(this, Integer.parseInt(bannerList.get(position).getUrl()));
        }

    }


    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Pull-to-refresh passes true to refreshHome, unlike reload, and it does not recheck the
     * version.
     */
    @Override
    public void onRefresh() {
        ((HomePresenter) this.presenter).refreshHome(true);
        ((HomePresenter) this.presenter).loadMessageCount(PreferenceStore.getMsgTime(this));
    }


    /**
     * Takes a View so it can serve as the click handler for the six category images. Each image
     * maps to a fixed shop type code and title for ShopActivity; unknown ids do nothing.
     */
    public void clickCircles(View v) {
        switch (v.getId()) {
            case R.id.iv_img1:
                ShopActivity.start(this, "2", "超市");
                break;
            case R.id.iv_img2:
                ShopActivity.start(this, "5", "餐吧");
                break;
            case R.id.iv_img3:
                ShopActivity.start(this, "4", "洗衣房");
                break;
            case R.id.iv_img4:
                ShopActivity.start(this, "1", "健身房");
                break;
            case R.id.iv_img5:
                ShopActivity.start(this, "3", "速递");
                break;
            case R.id.iv_img6:
                ShopActivity.start(this, "6", "其他服务");
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * onCreate calls this for the first load; unlike onRefresh it passes false and also checks for
     * a new version.
     */
    @Override
    public void reload() {
        ((HomePresenter) this.presenter).refreshHome(false);
        ((HomePresenter) this.presenter).loadMessageCount(PreferenceStore.getMsgTime(this));
        ((HomePresenter) this.presenter).checkVersion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 100 and result code 200 refreshes the list and the badge;
        // other results are ignored.
        if (requestCode == 100 && resultCode == 200) {
            ((HomePresenter) this.presenter).refreshHome(true);
            ((HomePresenter) this.presenter).loadMessageCount(PreferenceStore.getMsgTime(this));
        }
    }

    @Override
    public void onCreate(Bundle b) {

        super.onCreate(b);
        setContentView(R.layout.activity_home);
        this.initViews();

        setHeaderTitle("首页");
        findViewById(R.id.iv_back).setVisibility(View.INVISIBLE);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        this.refreshLayout.setOnRefreshListener(this);
        updateLayout = (RelativeLayout) findViewById(R.id.rl_update);
        updateButton = (TextView) findViewById(R.id.btn_update);
        updateButton.setOnClickListener(new UpdateClickListener(this));
        updateProgress = (ProgressBar) findViewById(R.id.pb_update);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // listView is still null at this point, so the header is inflated with no parent. Passing
        // false for attachToRoot leaves it detached until showHome adds it to the list.
        this.headerView = layoutInflater.inflate(R.layout.home_pickup_layout, listView, false);
        selectHomeTab();
        // Starts push registration with the api_key read from the app's metadata.
        PushManager.startWork(getApplicationContext(),
                0,
                StringUtils.getMetaValue(this, "api_key"));

        // The screen width is measured before reload so that initBanner can size the pager when
        // the data arrives.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        this.reload();
        registerUpdateReceiver();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    /**
     * Redraws the badge from UnreadCount.count, which setMessageCount keeps current while other
     * screens are in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (messageCountText != null) {

            if (UnreadCount.count > 0) {
                messageCountText.setText(String.valueOf(UnreadCount.count));
                messageCountText.setVisibility(View.VISIBLE);
            } else {
                messageCountText.setVisibility(View.GONE);
            }
        }

    }

    public HomePresenter newPresenter() {
        return new HomePresenter();
    }

    /**
     * Advances the banner by one page per call unless the user dragged it since the last call. A
     * drag skips one advance and clears the flag, so the next call moves on again. Nothing happens
     * before the pager exists.
     */
    @Override
    public void autoScroll() {
        Log.d("homedev", "autoScroll: ");
        if (null != bannerPager) {
            if (indicator.getDragged()) {
                indicator.setDragged(false);
            } else {
                int current = bannerPager.getCurrentItem();
                bannerPager.setCurrentItem(current + 1);
            }
        }
    }

    @Override
    public String getMid() {
        return PreferenceStore.getMidStr(this);
    }

    @Override
    public int getVersionCode() {
        return StringUtils.getVersionCode(this);
    }

    /**
     * Only reveals the update bar; the download starts when its button is clicked.
     */
    @Override
    public void showUpdateDialog() {
        updateLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Looks for the downloaded package under the update directory and opens the system installer
     * on it through a file URI. If the file is missing, nothing happens.
     */
    public void installApk() {
        String path = Updater.getUpdateDir() + "tai6/app_release.apk";
        File appFile = new File(path);
        if (appFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }
}

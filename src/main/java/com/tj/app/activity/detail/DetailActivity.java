/*
 * Shows one shop item's details, loaded by shop id through DetailPresenter, and lets the user
 * adjust a buy count and place an order. onCreate reads the id from the intent and calls reload.
 * The presenter later calls showDetail, which binds the text, up to eight square thumbnails and
 * the booking bar. Tapping a thumbnail opens a full-size overlay with a spinner, which
 * LoadingTarget hides once the bitmap arrives, and Back closes that overlay first. submitOrder
 * either opens login or submits the order and sets result code 200 for the caller.
 */
package com.tj.app.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.detail.bean.DetailBean.DataBean;
import com.tj.app.activity.detail.bean.DetailBean.DataBean.ShopPictureBean;
import com.tj.app.activity.detail.presenter.DetailPresenter;
import com.tj.app.activity.detail.view.DetailView;
import com.tj.app.activity.login.LoginActivity;
import com.tj.app.util.PreferenceStore;
import com.tj.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品服务详情
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener, DetailView {

    /**
     * 详情物品ID
     */
    private int shopId;
    /**
     * Package-private so that LoadingTarget can hide it once the full-size bitmap is set.
     */
    ProgressBar loadingBar;
    private RelativeLayout bigPicLayout;
    private ImageView bigPicture;
    private TextView buyCountView;
    private DataBean shopData;
    private List<ShopPictureBean> pictures;
    /**
     * Filled in showDetail in id order img1 to img8, so list index i matches the index that
     * onClick passes for that thumbnail.
     */
    private List<ImageView> thumbViews = new ArrayList<>();
    /**
     * Thumbnail edge in pixels, set in onCreate before the detail loads.
     */
    private int itemSize;

    /**
     * Precondition: showDetail has run, since it finds the overlay views and sets pictures;
     * position is an index into pictures taken from onClick.
     */
    private void showBigPicture(int position) {
        bigPicLayout.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(pictures.get(position).getPictureUrl())
                .asBitmap()
                .centerCrop()
                .into(new LoadingTarget(this, bigPicture));
    }

    /**
     * Uses request code 100 so the caller can see result code 200 from onSubmitted; the id travels
     * as the sid extra that onCreate reads.
     */
    public static void start(Activity context, int shopId) {
        Intent starter = new Intent(context, DetailActivity.class);
        starter.putExtra("sid", shopId);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities above
        // it cleared and receives the intent through onNewIntent instead of being recreated.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(starter, 100);
    }


    @Override
    public void showDetail(DataBean data) {
        shopData = data;
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(data.getShopTitle());
        }
        TextView phoneView = (TextView) findViewById(R.id.tv_phone_num);
        if (phoneView != null) {
            phoneView.setText(data.getShopTel());
        }
        TextView priceView = (TextView) findViewById(R.id.tv_price);
        if (priceView != null) {
            // Appends the yuan suffix, so a price of 12 shows as 12元.
            priceView.setText(data.getShopPrice() + "元");
        }
        TextView msgView = (TextView) findViewById(R.id.tv_msg);
        if (msgView != null) {
            msgView.setText(data.getShopContent());
        }
        bigPicLayout = (RelativeLayout) findViewById(R.id.rl_big_pic);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        bigPicture = (ImageView) findViewById(R.id.iv_big_pic);
        bigPicture.setOnClickListener(this);
        buyCountView = (TextView) findViewById(R.id.tv_buy_count);
        thumbViews.add((ImageView) findViewById(R.id.iv_img1));
        thumbViews.add((ImageView) findViewById(R.id.iv_img2));
        thumbViews.add((ImageView) findViewById(R.id.iv_img3));
        thumbViews.add((ImageView) findViewById(R.id.iv_img4));
        thumbViews.add((ImageView) findViewById(R.id.iv_img5));
        thumbViews.add((ImageView) findViewById(R.id.iv_img6));
        thumbViews.add((ImageView) findViewById(R.id.iv_img7));
        thumbViews.add((ImageView) findViewById(R.id.iv_img8));
        pictures = data.getShopPicture();
        if (pictures.size() > 0) {
            // Bounded by both lists, so at most eight pictures get thumbnails: ten pictures fill
            // all eight views and the last two are never shown, while three pictures leave five
            // views untouched.
            for (int i = 0; i < pictures.size() && i < thumbViews.size(); i++) {
                ImageView image = thumbViews.get(i);
                ViewGroup.LayoutParams params = image.getLayoutParams();
                // Each shown thumbnail becomes an itemSize square.
                params.width = itemSize;
                params.height = itemSize;
                image.setLayoutParams(params);
                image.setVisibility(View.VISIBLE);
                image.setOnClickListener(this);
                Glide.with(this)
                        .load(pictures.get(i).getPictureUrl())
                        .asBitmap()
                        .centerCrop()
                        .into(new DetailImageTarget(this, image));
            }
        } else {
            // With no pictures the picture label is hidden and no thumbnail view is touched.
            findViewById(R.id.tv_pic_lable).setVisibility(View.GONE);
        }
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_bottom);
        View line = findViewById(R.id.line);
        // The bottom bar and its divider show only when isBooking is true.
        if (data.isBooking()) {
            layout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public BasePresenter createPresenter() {
        // newPresenter returns a DetailPresenter, and reload and submitOrder cast the presenter
        // back to that type.
        return newPresenter();
    }

    @Override
    public void reload() {
        ((DetailPresenter) presenter).loadDetail(shopId);
    }

    @Override
    public void onBackPressed() {
        // the big picture layout only exists once the detail has been shown
        if (bigPicLayout != null && bigPicLayout.getVisibility() == View.VISIBLE) {
            bigPicLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void onCLickPluss(View view) {
        // Assumes the count text parses as an integer. With stock 5, text 4 becomes 5, while text
        // 5 gives 6, which exceeds stock, so only a toast shows and the count stays 5.
        int amount = Integer.valueOf(buyCountView.getText().toString());
        amount++;
        if (amount <= shopData.getShopAmount()) {
            buyCountView.setText(String.valueOf(amount));
            shopData.setBuyAmount(amount);
        } else {
            Toast.makeText(this, "超出库存件数", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each thumbnail id maps to its index in pictures; any other id, such as the overlay
        // image's, falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_img1:
                showBigPicture(0);
                break;
            case R.id.iv_img2:
                showBigPicture(1);
                break;
            case R.id.iv_img3:
                showBigPicture(2);
                break;
            case R.id.iv_img4:
                showBigPicture(3);
                break;
            case R.id.iv_img5:
                showBigPicture(4);
                break;
            case R.id.iv_img6:
                showBigPicture(5);
                break;
            case R.id.iv_img7:
                showBigPicture(6);
                break;
            case R.id.iv_img8:
                showBigPicture(7);
                break;
        }
    }

    public void onClickMinus(View view) {
        int amount = Integer.valueOf(buyCountView.getText().toString());
        amount--;
        // A result of 0 or below is refused: text 1 gives 0, so only a toast shows and the count
        // stays 1.
        if (amount > 0) {
            // Clamps a count that was above stock: with stock 5, text 9 drops to 8 and is then
            // clamped to 5.
            if (amount > shopData.getShopAmount()) {
                amount = shopData.getShopAmount();
            }
            buyCountView.setText(String.valueOf(amount));
            shopData.setBuyAmount(amount);
        } else {
            Toast.makeText(this, "不能再减了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        initViews();
        setHeaderTitle("详情");
        // Fits four thumbnails per row across the screen width less 32 dp; on a 1080 px screen
        // where 32 dp is 96 px this gives (1080 - 96) / 4 = 246 px.
        itemSize = (StringUtils.getScreenWidth(this) - StringUtils.dipToPx(this, 32.0F)) / 4;
        // Defaults to 0 when the intent carries no sid extra.
        shopId = getIntent().getIntExtra("sid", 0);
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public DetailPresenter newPresenter() {
        return new DetailPresenter();
    }

    public void submitOrder(View view) {
        // TextUtils.isEmpty treats a null or empty mid alike as not logged in, so the login screen
        // opens instead of an order being placed.
        String mid = PreferenceStore.getMidStr(this);
        if (TextUtils.isEmpty(mid)) {
            LoginActivity.start(this);
        } else {
            String roomNum = PreferenceStore.getRoomNum(this);
            String userName = PreferenceStore.getUserName(this);
            ((DetailPresenter) presenter).submitOrder(mid, userName, roomNum, shopData, "");
            // The result is set right after the request is dispatched, before any server reply
            // arrives.
            onSubmitted();
        }
    }

    @Override
    public void onSubmitted() {
        // Result code 200 is what the caller of start receives for request code 100.
        setResult(200);
    }
}

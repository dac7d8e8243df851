/*
 * Shows a paged list of shop items for one shop type, lets the user check bookable items and set
 * amounts, keeps a running total, and submits the order through ShopPresenter. onCreate reads the
 * type and title from the intent, builds the views and loads page 1; ShopScrollListener loads
 * further pages, gated by the shared loading and noMore fields. showShopList, setLoadState and
 * updateFooter apply page results, while the adapter's callbacks change checks and amounts and
 * redraw that row, or open an item's detail screen. A result code of 200 is set by onSubmitted or
 * forwarded from a child started with request code 100.
 */
package com.tj.app.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.detail.DetailActivity;
import com.tj.app.activity.shop.adapter.ShopAdapter;
import com.tj.app.activity.shop.adapter.ShopItemListener;
import com.tj.app.activity.shop.bean.ShopBean;
import com.tj.app.activity.shop.presenter.ShopPresenter;
import com.tj.app.activity.shop.view.ShopView;
import com.tj.app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity implements ShopItemListener, ShopView {

    private String shopTitle;
    /**
     * Package-private so ShopScrollListener can request further pages of the same type.
     */
    String shopType;
    private TextView telView;
    private TextView totalPriceView;
    private Button reserveButton;
    private RecyclerView recyclerView;
    private ShopAdapter shopAdapter;

    /**
     * This same list object is handed to ShopAdapter, so items appended here appear once the
     * adapter is notified.
     */
    private List<ShopBean.DataBean> shopList;

    /**
     * Last page requested; starts at 1 and is raised by ShopScrollListener before each further
     * load, so reload and onReload retry the current page.
     */
    int page;

    /**
     * loading is set by ShopScrollListener before it requests a page and cleared in showShopList;
     * noMore becomes true at load state 3, is never reset here, and stops further scroll loads.
     */
    boolean loading = false;
    boolean noMore = false;

    public static void start(Activity context, String shopType, String shopTitle) {
        Intent intent = new Intent();
        intent.setClass(context, ShopActivity.class);
        intent.putExtra("shop_type", shopType);
        intent.putExtra("shop_title", shopTitle);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ShopActivity on the back stack instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 from a child started with code 100 is passed on as this activity's own result, so
        // it reaches this screen's starter too.
        if (requestCode == 100 && resultCode == 200) {
            setResult(200);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        shopType = getIntent().getStringExtra("shop_type");
        initViews();
        shopTitle = getIntent().getStringExtra("shop_title");
        setHeaderTitle(shopTitle);

        // The list must exist before initShopViews, because the adapter keeps this very list.
        shopList = new ArrayList<>();
        page = 1;
        initShopViews();

        reload();
    }

    private void initShopViews() {

        telView = (TextView) findViewById(R.id.tv_tel);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);

        reserveButton = (Button) findViewById(R.id.btn_reserve);
        reserveButton.setOnClickListener(new SubmitClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new ShopScrollListener(this));
        shopAdapter = new ShopAdapter(this, shopList, this);
        recyclerView.setAdapter(shopAdapter);


    }

    /**
     * Sends the whole shopList, checked or not, with mid, user name and room number from stored
     * preferences and an empty last argument; SubmitClickListener calls this only when a mid is
     * stored.
     */
    final void submitOrder() {
        String mid = PreferenceStore.getMidStr(this);
        String roomNum = PreferenceStore.getRoomNum(this);
        String userName = PreferenceStore.getUserName(this);
        ((ShopPresenter) presenter).submitOrder(mid, userName, roomNum, shopList, "");
    }

    @Override
    public void reload() {
        ((ShopPresenter) presenter).loadPage(shopType, page);
    }

    public ShopPresenter newPresenter() {
        return new ShopPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void onReload() {
        ((ShopPresenter) presenter).loadPage(shopType, page);
    }

    @Override
    public void setLoadState(int state) {
        // This only stores the state; the footer redraws when updateFooter notifies its position.
        shopAdapter.setLoadState(state);

        // 3: every page has been loaded
        if (state == 3) {
            noMore = true;
        }
    }

    @Override
    public void updateFooter() {
        // The footer sits at index shopList.size(), one past the last item.
        shopAdapter.notifyItemChanged(shopList.size());
    }

    @Override
    public void showShopList(List<ShopBean.DataBean> shops) {
        // Cleared even when shops is null, so scrolling can request again.
        loading = false;
        if (shops != null) {
            shopList.addAll(shops);
            shopAdapter.notifyDataSetChanged();

            // On the first page the phone line comes from the first item, shown as "-" when its
            // tel is empty.
            if (page == 1) {

                String telString;
                String tel = shopList.get(0).getTel();
                if (TextUtils.isEmpty(tel)) {
                    telString = "-";
                } else {
                    telString = tel;
                }

                telView.setText("电话：" + telString);
            }
        }
    }

    private void updateTotal() {

        // Sums price times amount over items that are both bookable and checked; e.g. prices 12
        // and 5 with amounts 2 and 3 give 24 + 15 = 39.
        int totalPrice = 0;
        for (ShopBean.DataBean bean : shopList) {
            if (bean.isBooking()) {
                if (bean.isChecked()) {
                    totalPrice += bean.getShopPrice()  * bean.getBuyAmount();
                }
            }
        }

        totalPriceView.setText("总价：" + totalPrice + "元");
    }

    @Override
    public void onCheckToggle(int position) {
        // Flips the checked flag, redraws that row and recomputes the total.
        shopList.get(position).setChecked(!shopList.get(position).isChecked());
        shopAdapter.notifyItemChanged(position);

        updateTotal();
    }

    @Override
    public void onItemClick(int position) {

        DetailActivity.start(this, shopList.get(position).getSid());
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCLickPluss(int position) {


        // Adds one only while the new amount stays within getShopAmount; e.g. amount 4 with stock
        // 4 would become 5, which is refused with a toast.
        int count = shopList.get(position).getBuyAmount();
        count++;
        if (count <= shopList.get(position).getShopAmount()) {
            shopList.get(position).setBuyAmount(count);
            shopAdapter.notifyItemChanged(position);
            updateTotal();
        } else
            Toast.makeText(this, "超出库存件数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickMinus(int position) {


        // Removes one only if at least 1 remains, then clamps to stock; e.g. amount 1 would become
        // 0 and is refused, while amount 9 with stock 5 becomes 5.
        int count = shopList.get(position).getBuyAmount();
        count--;
        if (count > 0) {
            if (count > shopList.get(position).getShopAmount()) {
                count = shopList.get(position).getShopAmount();
            }
            shopList.get(position).setBuyAmount(count);
            shopAdapter.notifyItemChanged(position);
            updateTotal();

        } else Toast.makeText(this, "不能再减了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmitted() {

        // Sets 200, the same code onActivityResult forwards from child screens.
        setResult(200);
    }
}

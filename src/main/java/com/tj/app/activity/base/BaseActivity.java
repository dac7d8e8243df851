/*
 * Common base for the app's screens. It creates a presenter in onCreate and attaches this activity
 * as its view, registers both presenter and activity on the bus in onResume and unregisters them
 * in onPause, and detaches the view in onDestroy. Subclasses call setContentView and then
 * initViews. After that the shared progress, error, empty, header and footer-tab views can be
 * toggled through the BaseView methods and the click handlers named in layouts.
 */
package com.tj.app.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.app.R;
import com.tj.app.activity.center.CenterActivity;
import com.tj.app.activity.home.HomeActivity;
import com.tj.app.activity.message.MessageActivity;
import com.tj.app.bus.BusHolder;

/**
 * 抽象的Activity
 *
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>>
        extends AppCompatActivity implements BaseView {

    /**
     * common_progress布局
     */
    protected RelativeLayout progressLayout;

    /**
     * no_data布局
     */
    protected TextView noDataText;

    /**
     * network_error布局
     */
    protected LinearLayout networkErrorLayout;

    /**
     * header布局
     */
    protected RelativeLayout headerLayout;

    /**
     * header title
     */
    protected TextView headerTitle;

    /**
     * home tab
     */
    protected RelativeLayout homeTab;

    /**
     * message tab
     */
    protected RelativeLayout messageTab;

    /**
     * center tab
     */
    protected RelativeLayout centerTab;

    /**
     * 消息数Count
     */
    protected TextView messageCountText;

    /**
     * presenter
     */
    public T presenter;

    /**
     * 重载数据
     */
    public abstract void reload();

    @Override
    public void showProgress() {
        // Each show or hide checks for null because a layout without the matching id leaves the
        // field null after initViews, and then the call does nothing.
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkError() {
        if (networkErrorLayout != null) {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNetworkError() {
        if (networkErrorLayout != null) {
            networkErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        if (noDataText != null) {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    // 设置标题
    public void setHeaderTitle(String value) {
        if (headerTitle != null) {
            headerTitle.setText(value);
        }
    }

    /**
     * 创建对应的presenter
     * @return T
     */
    public abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        // Subclasses call super.onCreate before setContentView, so createPresenter runs with no
        // views bound yet. It must return non-null, since onResume, onPause and onDestroy use the
        // presenter without a check.
        presenter = createPresenter();
        // Unchecked cast: the activity is handed over as V with no check here, so a presenter
        // expecting a view interface relies on the subclass implementing it.
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering in onPause and registering in onResume means bus events posted while the
        // screen is paused reach neither the presenter nor the activity.
        presenter.unregister();
        BusHolder.getBus().unregister(BaseActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.register();
        BusHolder.getBus().register(BaseActivity.this);
    }

    /**
     * 初始化组件
     */
    public void initViews() {
        // Must run after setContentView. findViewById returns null for ids absent from the current
        // layout; the null checks above absorb that, but code that uses the tab fields directly
        // needs those ids present.
        progressLayout = (RelativeLayout) findViewById(R.id.rl_common_progress);
        networkErrorLayout = (LinearLayout) findViewById(R.id.ll_network_error);
        noDataText = (TextView) findViewById(R.id.tv_no_data);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        headerTitle = (TextView) findViewById(R.id.tv_header_title);
        homeTab = (RelativeLayout) findViewById(R.id.rl_home);
        messageTab = (RelativeLayout) findViewById(R.id.rl_message);
        centerTab = (RelativeLayout) findViewById(R.id.rl_center);
        messageCountText = (TextView) findViewById(R.id.tv_message_count);
    }

    /**
     * header的点击事件
     * @param view
     */
    public void clickReturn(View view) {
        finish();
    }

    /**
     * footer的点击事件
     * @param view
     */
    public void clickOnFooter(View view) {
        // The current page's tab is marked selected, so tapping it does nothing and only the other
        // tabs start their activity; any other id falls to the empty default.
        switch (view.getId()) {
            case R.id.rl_home:
                if (!view.isSelected()) {
                    HomeActivity.start(this);
                }
                break;
            case R.id.rl_message:
                if (!view.isSelected()) {
                    MessageActivity.start(this);
                }
                break;
            case R.id.rl_center:
                if (!view.isSelected()) {
                    CenterActivity.start(this);
                }
                break;
            default:
        }
    }

    /**
     * 重新加载的点击事件
     * @param view
     */
    public void clickReload(View view) {
        reload();
    }
}

/*
 * Account tab page. On creation it binds the common views, marks the center footer tab as selected
 * and shows the unread badge. On every resume it shows the logout button and stored user name when
 * logged in, and refreshes the badge. Being logged in means a non-empty stored mid string. The
 * password-change and reservation actions send the user to LoginActivity when that string is
 * missing.
 */
package com.tj.app.activity.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.center.presenter.CenterPresenter;
import com.tj.app.activity.changePassword.ChangePasswordActivity;
import com.tj.app.activity.login.LoginActivity;
import com.tj.app.activity.mangerReserve.MangerReserveActivity;
import com.tj.app.unread.UnreadCount;
import com.tj.app.util.PreferenceStore;
import com.tj.app.util.StringUtils;

/**
 * 我的
 *
 */
public class CenterActivity extends BaseActivity {

    private TextView userNameText;

    private Button logoutButton;

    /**
     * @param context 启动本activity的上下文
     */
    public static void start(Context context) {
        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and removes the
        // activities above it, rather than stacking a second account page.
        Intent intent = new Intent();
        intent.setClass(context, CenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 创建Presenter
     *
     * @return CenterPresenter
     */
    public CenterPresenter newCenterPresenter() {
        return new CenterPresenter();
    }

    /**
     * 初始化组件
     */
    private void initCenterViews() {
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        logoutButton = (Button) findViewById(R.id.btn_logout);
        if (messageCountText != null) {
            // Badge rule: a count of 3 shows "3", while 0 or a negative value hides the badge.
            if (UnreadCount.count > 0) {
                messageCountText.setVisibility(View.VISIBLE);
                messageCountText.setText(String.valueOf(UnreadCount.count));
            } else {
                messageCountText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        // Uses the tab fields without null checks, so it must follow initViews and needs rl_home,
        // rl_message and rl_center in activity_center.
        homeTab.setSelected(false);
        messageTab.setSelected(false);
        centerTab.setSelected(true);
        ImageView imageView = (ImageView) findViewById(R.id.iv_center);
        imageView.setImageResource(R.mipmap.center_2);
        TextView textView = (TextView) findViewById(R.id.tv_center);
        textView.setTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * 是否登录
     *
     * @return boolean
     */
    private boolean isLoggedIn() {
        // Login state rests only on the stored mid string; setting it to empty, as clickLogout
        // does, counts as logged out.
        return !StringUtils.isEmpty(PreferenceStore.getMidStr(this));
    }

    public void clickChangePwd(View view) {
        if (!isLoggedIn()) {
            LoginActivity.start(this);
        } else {
            ChangePasswordActivity.start(this);
        }
    }

    public void clickLogin(View view) {
        if (!isLoggedIn()) {
            LoginActivity.start(this);
        }
    }

    public void clickLogout(View view) {
        // Empty strings for all three values make isLoggedIn false. The page is updated here
        // because onResume only ever shows the button and never hides it.
        PreferenceStore.setMidStr(this, "");
        PreferenceStore.setUserName(this, "");
        PreferenceStore.setRoomNum(this, "");
        logoutButton.setVisibility(View.GONE);
        userNameText.setText("");
    }

    public void clickMangerReserve(View view) {
        if (!isLoggedIn()) {
            LoginActivity.start(this);
        } else {
            MangerReserveActivity.start(this);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newCenterPresenter();
    }

    @Override
    public void reload() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center);
        initViews();
        initTabs();
        initCenterViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume so that coming back from LoginActivity after signing in
        // shows the name and logout button without recreating the page.
        if (isLoggedIn()) {
            /* 已经登录得情况下*/
            // 显示退出登录按钮
            logoutButton.setVisibility(View.VISIBLE);
            // 显示当前用户名
            userNameText.setText(PreferenceStore.getUserName(this));
        }
        // Repeats the badge logic from initCenterViews because the static count may change while
        // another page is in front.
        if (messageCountText != null) {
            if (UnreadCount.count > 0) {
                messageCountText.setText(String.valueOf(UnreadCount.count));
                messageCountText.setVisibility(View.VISIBLE);
            } else {
                messageCountText.setVisibility(View.GONE);
            }
        }
    }
}

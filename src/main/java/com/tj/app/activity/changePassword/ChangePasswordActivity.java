/*
 * Password-change page. It binds the old and new password inputs after the common views. On
 * confirm it passes the stored mid string as the user name, with both inputs, to
 * ChangePasswordPresenter. As a ChangePasswordView it offers showMessage as a short toast and
 * finishPage to close the page, and it links to registration.
 */
package com.tj.app.activity.changePassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.changePassword.presenter.ChangePasswordPresenter;
import com.tj.app.activity.changePassword.view.ChangePasswordView;
import com.tj.app.activity.register.RegisterActivity;
import com.tj.app.util.PreferenceStore;

/**
 * 修改密码
 *
 */
public class ChangePasswordActivity
        extends BaseActivity
        implements ChangePasswordView {

    /**
     * 旧密码
     */
    private EditText oldPasswordInput;

    /**
     * 新密码
     */
    private EditText newPasswordInput;

    /**
     * @param context 启动本activity的上下文
     */
    public static void start(Context context) {
        // CLEAR_TOP plus SINGLE_TOP brings back an instance already in the task rather than
        // opening another.
        Intent intent = new Intent();
        intent.setClass(context, ChangePasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    /**
     * 创建Presenter
     * @return ChangePasswordPresenter
     */
    public ChangePasswordPresenter newChangePasswordPresenter() {
        return new ChangePasswordPresenter();
    }

    /**
     * 初始化EditText组件
     */
    private void initEditTexts() {
        oldPasswordInput = (EditText) findViewById(R.id.et_old_pwd);
        newPasswordInput = (EditText) findViewById(R.id.et_new_pwd);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * 确认点击事件
     * @param view View
     */
    public void clickConfirm(View view) {
        // The user name is not typed on this page; it comes from the stored mid string, so it is
        // empty or unset when nobody is logged in.
        String userName = PreferenceStore.getMidStr(this);
        String oldPwd = oldPasswordInput.getText().toString();
        String newPwd = newPasswordInput.getText().toString();
        ((ChangePasswordPresenter) presenter).submit(userName, oldPwd, newPwd);
    }

    /**
     * 注册新用户
     * @param view View
     */
    public void clickRegister(View view) {
        RegisterActivity.start(this);
    }

    /**
     * Returns a raw BasePresenter, which is why clickConfirm casts presenter to
     * ChangePasswordPresenter to call submit.
     */
    @Override
    public BasePresenter createPresenter() {
        return newChangePasswordPresenter();
    }

    @Override
    public void reload() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Order matters: super.onCreate creates the presenter, initViews needs the layout set
        // first, and setHeaderTitle only works once initViews has found tv_header_title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initViews();
        setHeaderTitle("修改密码");
        initEditTexts();
    }
}

/*
 * Login screen that reads a username and password from two text fields and passes them to
 * LoginPresenter. The presenter reports back through LoginView by showing toasts, storing the
 * logged-in member and closing the screen. start opens it for a result with request code 100, and
 * a successful login sets result code 200 before closeView finishes it.
 */
package com.tj.app.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.login.bean.LoginBean;
import com.tj.app.activity.login.presenter.LoginPresenter;
import com.tj.app.activity.login.view.LoginView;
import com.tj.app.activity.register.RegisterActivity;
import com.tj.app.util.PreferenceStore;

public class LoginActivity extends BaseActivity implements LoginView {
    private EditText usernameInput;
    private EditText passwordInput;

    public static void start(Activity v) {
        Intent intent = new Intent(v, LoginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing login instance rather than
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        v.startActivityForResult(intent, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initLoginViews();
    }

    private void initLoginViews() {
        usernameInput = (EditText) findViewById(R.id.et_name);
        passwordInput = (EditText) findViewById(R.id.et_pwd);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void reload() {
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onLoginSuccess(LoginBean.DataBean dataBean) {
        // Stores the member id, room number and login name so other screens can read them; the
        // reserve list, for example, reads the member id through getMidStr.
        PreferenceStore.setMidStr(this, String.valueOf(dataBean.getMid()));
        PreferenceStore.setRoomNum(this, dataBean.getRoomNumber());
        PreferenceStore.setUserName(this, dataBean.getLoginName());


        // The caller that started this screen with request code 100 receives 200 once closeView
        // finishes the activity.
        setResult(200);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty fields are still passed on, because the model rejects them by posting a
     * LoginErrorEvent.
     */
    public void clickLogin(View v) {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        ((LoginPresenter) presenter).login(username, password);
    }

    public void clickRegister(View v) {
        RegisterActivity.start(this);
    }

}

/*
 * Shows the registration form and passes its four fields to a RegisterPresenter, which validates
 * them, sends the request and reports back through the RegisterView callbacks implemented here.
 * onCreate inflates the layout before bindViews looks up the fields, so the lookups find the
 * inflated views. On success, the entered room number is saved to preferences, where the
 * reservation screen reads it to prefill its address field, and the activity closes.
 */
package com.tj.app.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.register.presenter.RegisterPresenter;
import com.tj.app.activity.register.view.RegisterView;
import com.tj.app.util.PreferenceStore;

public class RegisterActivity extends BaseActivity implements RegisterView {

  private EditText phoneEdit;
  private EditText pwdEdit;
  private EditText confirmPwdEdit;
  private EditText roomNumEdit;

  public static void start(Context context) {
    Intent starter = new Intent(context, RegisterActivity.class);
    // With both flags set, an instance already in the task is brought forward with everything
    // above it cleared, instead of a second form being stacked on top.
    starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(starter);
  }

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override public void reload() {

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    initViews();
    setHeaderTitle("注册");
    bindViews();
  }

  private void bindViews() {
    phoneEdit = (EditText) findViewById(R.id.et_phone_num);
    pwdEdit = (EditText) findViewById(R.id.et_pwd);
    confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_pwd);
    roomNumEdit = (EditText) findViewById(R.id.et_room_num);
  }

  public RegisterPresenter newPresenter() {
    return new RegisterPresenter();
  }

  @Override public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override public void onRegisterSuccess() {
    // The field is read when the callback runs, so the value saved is whatever the box holds at
    // that moment. An empty box leaves any earlier stored room number in place.
    String roomNum = roomNumEdit.getText().toString();
    if (!TextUtils.isEmpty(roomNum)) {
      PreferenceStore.setRoomNum(this, roomNum);
    }
    finish();
  }

  /**
   * This is public and takes a single View, the shape Android needs for a layout onClick handler.
   * The cast below holds only while createPresenter returns a RegisterPresenter.
   */
  public void clickRegister(View view) {
    String phone = phoneEdit.getText().toString();
    String pwd = pwdEdit.getText().toString();
    String confirmPwd = confirmPwdEdit.getText().toString();
    String roomNum = roomNumEdit.getText().toString();
    ((RegisterPresenter) presenter).register(phone, pwd, confirmPwd, roomNum);
  }
}

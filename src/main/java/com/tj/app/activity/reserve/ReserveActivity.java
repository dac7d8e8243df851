/*
 * Shows a reservation form for the shop whose type, title and message arrive as intent extras. The
 * phone field is prefilled with the stored user name and the address field with the stored room
 * number. The button's SubmitClickListener calls submitOrder, which reads the form and the stored
 * mid and passes them to ReservePresenter. The presenter answers through showError, showSuccess or
 * showFailure, and only showSuccess closes the screen.
 */
package com.tj.app.activity.reserve;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tj.app.R;
import com.tj.app.activity.base.BaseActivity;
import com.tj.app.activity.base.BasePresenter;
import com.tj.app.activity.reserve.presenter.ReservePresenter;
import com.tj.app.activity.reserve.view.ReserveView;
import com.tj.app.util.PreferenceStore;

public class ReserveActivity extends BaseActivity implements ReserveView {
    private String shopType, shopTitle, shopMsg;
    private EditText nameEdit, phoneEdit, addressEdit, remarkEdit;
    private Button reserveButton;
    private TextView titleView, msgView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        initViews();
        setHeaderTitle("预约");
        // The extras are read before bindViews because bindViews copies the title and message into
        // their views.
        shopType = getIntent().getStringExtra("shop_type");
        shopTitle = getIntent().getStringExtra("shop_title");
        shopMsg = getIntent().getStringExtra("shop_msg");
        bindViews();
    }

    public ReservePresenter newPresenter() {
        return new ReservePresenter();
    }

    /**
     * SubmitClickListener in the same package calls this. The mid is read from preferences at
     * submit time, not captured in onCreate, and the remark is passed on even when empty.
     */
    final void submitOrder() {
        String mid = PreferenceStore.getMidStr(ReserveActivity.this);
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String remark = remarkEdit.getText().toString();
        ((ReservePresenter) presenter).submitReserve(mid, name, phone, address, remark);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(shopTitle);
        msgView = (TextView) findViewById(R.id.tv_msg);
        msgView.setText(shopMsg);
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        // The stored user name serves as the phone number; an empty value leaves the field blank.
        String phone = PreferenceStore.getUserName(this);
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
        addressEdit = (EditText) findViewById(R.id.et_address);
        // The room number saved by a successful registration becomes the default address.
        String roomNum = PreferenceStore.getRoomNum(this);
        if (!TextUtils.isEmpty(roomNum)) {
            addressEdit.setText(roomNum);
        }
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        reserveButton = (Button) findViewById(R.id.btn_reserve);
        reserveButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void showError(String message) {
        Toast.makeText(ReserveActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess(String message) {
        // Shows the same toast as an error, then closes the screen.
        showError(message);
        finish();
    }

    @Override
    public void showFailure(String message) {
        showError(message);
    }

    @Override
    public void reload() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}

/*
 * Tests the member screens against the backend: login, registration, password change and the
 * personal center. Each flow first shows a success that is stored in PreferenceStore, then a
 * refusal from the server. The tests then call down() and check the local form checks in order,
 * where checkedLocally confirms that no request went out. Member 1 with password 123456 exists,
 * and a new registration becomes member 2.
 */
package com.tj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tj.app.activity.center.CenterActivity;
import com.tj.app.activity.changePassword.ChangePasswordActivity;
import com.tj.app.activity.login.LoginActivity;
import com.tj.app.activity.mangerReserve.MangerReserveActivity;
import com.tj.app.activity.register.RegisterActivity;
import com.tj.app.util.PreferenceStore;

import org.junit.Test;

public class MemberTest extends BackendCase {

    /**
     * Opens a fresh login screen for each attempt, fills both fields and taps the login button by
     * its label.
     */
    private LoginActivity login(String name, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        type(login, R.id.et_name, name);
        type(login, R.id.et_pwd, password);
        tap(login, "登录");
        return login;
    }

    /** Shows the toast and no later one: the check sent no request, as the stand-in is down. */
    private static void checkedLocally(String message) throws InterruptedException {
        assertEquals(message, toast());
        // A request to the dead port would fail a little later with a network toast; 300 ms plus
        // idling gives such a toast time to replace this one.
        Thread.sleep(300);
        idle();
        assertEquals(message, toast());
    }

    @Test
    public void loginStoresTheMemberAndCloses() {
        LoginActivity login = login("13800000000", "123456");
        waitUntil(login::isFinishing);
        assertEquals(200, shadowOf(login).getResultCode());
        assertEquals("1", PreferenceStore.getMidStr(context()));
        assertEquals("1-101", PreferenceStore.getRoomNum(context()));
        assertEquals("13800000000", PreferenceStore.getUserName(context()));
    }

    @Test
    public void loginChecksAndRefusals() throws Exception {
        LoginActivity wrong = login("13800000000", "654321");
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        assertFalse(wrong.isFinishing());
        // A refused login stores nothing, so the member id stays empty.
        assertEquals("", PreferenceStore.getMidStr(context()));

        down();
        login("", "123456");
        checkedLocally("请输入用户名");
        login("13800000000", "");
        checkedLocally("请输入密码");
        login("13800000000", "123456");
        // With the fields valid and the backend down, the request is sent and fails with a network
        // error.
        waitUntil(() -> "网络异常".equals(toast()));
    }

    private RegisterActivity register(String name, String room, String password, String confirm) {
        RegisterActivity register = open(RegisterActivity.class, new Intent(context(), RegisterActivity.class));
        type(register, R.id.et_phone_num, name);
        type(register, R.id.et_room_num, room);
        type(register, R.id.et_pwd, password);
        type(register, R.id.et_confirm_pwd, confirm);
        tap(register, "注册");
        return register;
    }

    @Test
    public void registrationThenLogin() {
        RegisterActivity register = register("13900000000", "2-202", "secret", "secret");
        waitUntil(register::isFinishing);
        assertEquals("注册成功", toast());
        // Registration stores the room number but not the member id; the id appears only after
        // logging in.
        assertEquals("2-202", PreferenceStore.getRoomNum(context()));

        LoginActivity login = login("13900000000", "secret");
        waitUntil(login::isFinishing);
        // The new account gets id 2, after the existing member 1.
        assertEquals("2", PreferenceStore.getMidStr(context()));
    }

    @Test
    public void registrationChecksInOrderAndRefusesATakenName() throws Exception {
        // 13800000000 is already taken by member 1, so the server refuses it and the screen stays
        // open.
        RegisterActivity taken = register("13800000000", "3-303", "a", "a");
        waitUntil(() -> "用户名已被注册".equals(toast()));
        assertFalse(taken.isFinishing());

        down();
        // Each call fills one more field, showing that the checks run as name, room, password,
        // confirmation, then match.
        register("", "", "", "");
        checkedLocally("请输入用户名");
        register("13900000000", "", "", "");
        checkedLocally("请输入房间号");
        register("13900000000", "2-202", "", "");
        checkedLocally("请输入密码");
        register("13900000000", "2-202", "a", "");
        checkedLocally("请输入确认密码");
        register("13900000000", "2-202", "a", "b");
        checkedLocally("密码与确认密码不一致");
    }

    private ChangePasswordActivity changePassword(String oldPassword, String newPassword) {
        ChangePasswordActivity change = open(ChangePasswordActivity.class, new Intent(context(), ChangePasswordActivity.class));
        type(change, R.id.et_old_pwd, oldPassword);
        type(change, R.id.et_new_pwd, newPassword);
        tap(change, "确认");
        return change;
    }

    @Test
    public void passwordChangeThenTheNewPasswordLogsIn() {
        // The change is made for the stored member, so a member must be stored first.
        loggedIn("1", "13800000000", "1-101");
        ChangePasswordActivity change = changePassword("123456", "abcdef");
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", toast());

        // Logging in with the new password proves the server stored it.
        LoginActivity login = login("13800000000", "abcdef");
        waitUntil(login::isFinishing);
    }

    @Test
    public void passwordChangeChecksAndRefusal() throws Exception {
        loggedIn("1", "13800000000", "1-101");
        ChangePasswordActivity wrong = changePassword("000000", "abcdef");
        waitUntil(() -> "原密码错误".equals(toast()));
        assertFalse(wrong.isFinishing());

        down();
        changePassword("", "abcdef");
        checkedLocally("请输入旧密码");
        changePassword("123456", "");
        checkedLocally("请输入新密码");
        // wrong is still open after its refusal, and its register link opens the registration
        // screen.
        tap(wrong, "注册新用户");
        openNext(wrong, RegisterActivity.class);
    }

    private static void opensLogin(Activity from) {
        // Every protected action on a logged-out center is expected to open login for a result.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(from).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void meWhenLoggedOutSendsEveryRowToLogin() {
        CenterActivity center = open(CenterActivity.class, new Intent(context(), CenterActivity.class));
        // Logged out, the name shows empty and there is no logout button.
        assertEquals("", ((TextView) center.findViewById(R.id.tv_user_name)).getText().toString());
        assertFalse(shown(center, R.id.btn_logout));
        tap(center, "修改密码");
        opensLogin(center);
        tap(center, "我的预约");
        opensLogin(center);
        click(center, R.id.tv_user_name);
        opensLogin(center);
    }

    @Test
    public void meWhenLoggedInOpensItsScreensAndLogsOut() {
        loggedIn("1", "13800000000", "1-101");
        CenterActivity center = open(CenterActivity.class, new Intent(context(), CenterActivity.class));
        assertEquals("13800000000", ((TextView) center.findViewById(R.id.tv_user_name)).getText().toString());
        assertTrue(shown(center, R.id.btn_logout));
        tap(center, "修改密码");
        openNext(center, ChangePasswordActivity.class);
        tap(center, "我的预约");
        openNext(center, MangerReserveActivity.class);

        // Logout clears the stored member id and name and updates the screen at once.
        click(center, R.id.btn_logout);
        assertFalse(shown(center, R.id.btn_logout));
        assertEquals("", ((TextView) center.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("", PreferenceStore.getMidStr(context()));
        assertEquals("", PreferenceStore.getUserName(context()));
    }
}

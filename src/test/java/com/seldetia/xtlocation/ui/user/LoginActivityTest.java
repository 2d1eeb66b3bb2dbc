/*
 * Checks the login screen reached from a start without a token. Requesting a code starts a
 * countdown and makes the server replacement issue a code. Logging in with that code opens the
 * main screen for a new user, and a wrong code is refused. A missing agreement or an empty field
 * is caught before anything is sent.
 */
package com.seldetia.xtlocation.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.seldetia.xtlocation.AppTestBase;
import com.seldetia.xtlocation.MainActivity;
import com.seldetia.xtlocation.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {
    /**
     * A phone the seed has no user for, so its first login creates one, named from its last four
     * digits.
     */
    private static final String PHONE = "13900000009";

    private LoginActivity openLogin() {
        // With no stored token, MainActivity starts login, which is how this test reaches
        // LoginActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        return login;
    }

    @Test
    public void loginWithTheSentCodeShowsThatUser() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_code_count);
        // The server keeps the code it issued, and the test reads it back from there.
        until(() -> server.code(PHONE) != null);
        // While the countdown runs, the code button shows seconds and cannot be tapped again.
        assertTrue(text(login, R.id.tv_code_count).endsWith("秒"));
        assertFalse(login.findViewById(R.id.tv_code_count).isEnabled());
        ((EditText) login.findViewById(R.id.et_code)).setText(server.code(PHONE));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.btn_login);
        until(login::isFinishing);
        // Login finishes its own screen and starts MainActivity, which is opened here from the
        // captured intent.
        MainActivity main = openNext(MainActivity.class);
        // A new user's default name is 用户 plus the last four digits of the phone, here 0009.
        until(() -> "用户0009".equals(text(main, R.id.tv_name)));
        assertEquals(PHONE, text(main, R.id.tv_phone));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_code_count);
        until(() -> server.code(PHONE) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText("x");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.btn_login);
        untilToast("验证码错误");
        // A wrong code stores no token and keeps the login screen open.
        assertEquals("", token());
        assertFalse(login.isFinishing());
    }

    @Test
    public void missingAgreementOrFieldSendsNothing() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        click(login, R.id.btn_login);
        // The agreement box is checked first: this toast appears even though both fields are
        // filled.
        untilToast("请先阅读并同意用户协议和隐私政策");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_phone)).setText("");
        click(login, R.id.btn_login);
        // With the box ticked but the phone empty, login reports the missing fields.
        untilToast("请输入手机号和验证码");
        click(login, R.id.tv_code_count);
        // The code button needs only the phone, so it has its own toast.
        untilToast("请输入手机号");
        // No user was created for an empty phone and no token was stored, so none of these taps
        // logged anyone in.
        assertNull(server.user(""));
        assertEquals("", token());
    }
}

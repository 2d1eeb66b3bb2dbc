/*
 * Drives the settings screen as opened from the Me tab. It checks each row's target screen, then
 * logout and account cancellation on success, with a token the server refuses, and with the server
 * stopped. Success clears the stored token and starts login with FLAG_ACTIVITY_CLEAR_TASK.
 * Failures show a toast and leave the token, the screen and the dialog in place.
 */
package com.seldetia.xtlocation.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.seldetia.xtlocation.AppTestBase;
import com.seldetia.xtlocation.MainActivity;
import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.ui.user.LoginActivity;
import com.seldetia.xtlocation.ui.user.UserAgreeActivity;
import com.seldetia.xtlocation.ui.user.UserInfoActivity;
import com.seldetia.xtlocation.ui.user.UserPayAgreeActivity;
import com.seldetia.xtlocation.ui.user.UserXyAcitivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingActivityTest extends AppTestBase {
    private SettingActivity openSettings() {
        // Goes through the Me tab so the seeded login is stored and settings is started the way
        // the app starts it.
        click(startMeTab().get(), R.id.rl_setting);
        return openNext(SettingActivity.class);
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Each row click is followed by an openNext that removes its intent, and the titles
        // confirm which agreement each row opens.
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_userinfo);
        openNext(UserInfoActivity.class);
        click(settings, R.id.rl_privacy);
        assertEquals("隐私政策", title(openNext(UserAgreeActivity.class)));
        click(settings, R.id.rl_agreement);
        assertEquals("用户协议", title(openNext(UserXyAcitivity.class)));
        click(settings, R.id.rl_pay_agreement);
        assertEquals("支付协议", title(openNext(UserPayAgreeActivity.class)));
        click(settings, R.id.rl_about);
        assertEquals("版本号：1.0", text(openNext(AboutActivity.class), R.id.tv_version));
    }

    @Test
    public void logoutForgetsTheTokenEverywhere() {
        click(openSettings(), R.id.iv_logout);
        untilToast("退出成功");
        assertEquals("", token());
        // CLEAR_TASK drops the existing task, so back cannot return to screens from the logged-in
        // session.
        assertNotEquals(0, openNext(LoginActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        login(TOKEN);
        // Starting again with the same token is then refused, which shows that logout also ended
        // the session on the server, not only on the device.
        Robolectric.buildActivity(MainActivity.class).setup();
        untilToast("登录已失效，请重新登录");
    }

    @Test
    public void logoutRefusedOrServerDown() {
        SettingActivity settings = openSettings();
        // The token is swapped only after settings is open, so just the logout request carries the
        // stale one.
        login("stale");
        click(settings, R.id.iv_logout);
        untilToast("登录已失效，请重新登录");
        // A refused logout keeps the stored token.
        assertEquals("stale", token());
        server.stop();
        click(settings, R.id.iv_logout);
        untilToast("网络链接失败，请稍后重试");
        // Neither failure starts the login screen; the queue of started intents is empty after
        // openSettings consumed its one.
        assertNull(nextStarted());
    }

    private DialogFragment openCancelDialog(SettingActivity settings) {
        click(settings, R.id.rl_account_cancel);
        // Returns null once the dialog has been dismissed, because the fragment is found by the
        // tag it was shown with.
        return (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("CancelUserFragment");
    }

    @Test
    public void accountCancelDeletesTheUser() {
        SettingActivity settings = openSettings();
        openCancelDialog(settings).requireView().findViewById(R.id.btn_no).performClick();
        // Idling lets the dismissal transaction run before the fragment is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("CancelUserFragment"));
        // Declining leaves the user on the server.
        assertNotNull(server.user("13800000001"));

        openCancelDialog(settings).requireView().findViewById(R.id.btn_yes).performClick();
        // Confirming first deletes the user on the server, then clears the token and restarts at
        // login; each step is awaited in turn.
        until(() -> server.user("13800000001") == null);
        until(() -> "".equals(token()));
        assertNotEquals(0, openNext(LoginActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Care relation 1 belongs to the seeded user, so deleting the account removes it too.
        assertFalse(server.hasCare("1"));
    }

    @Test
    public void accountCancelRefusedOrServerDown() {
        SettingActivity settings = openSettings();
        DialogFragment dialog = openCancelDialog(settings);
        login("stale");
        // The stale token is stored after the dialog opened, so the cancel request is refused by
        // the server.
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        untilToast("登录已失效，请重新登录");
        server.stop();
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        untilToast("网络链接失败，请稍后重试");
        // Neither the refusal nor the network failure closes the dialog, which is why the same yes
        // button can be tapped twice.
        assertTrue(dialog.isAdded());
    }
}

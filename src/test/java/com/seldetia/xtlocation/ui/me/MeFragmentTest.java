/*
 * Exercises the Me tab against the server replacement. It checks how membership grants appear as
 * status text and buy buttons, and how the care switch flips on screen and on the server. It
 * checks how stale tokens and a stopped server are reported by toast, and which screen each row
 * opens. It also drives the GPS device banner's web page through its JavaScript bridge, payment
 * links and close call. Server data is seeded before startMeTab so the tab's first load already
 * sees it.
 */
package com.seldetia.xtlocation.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.seldetia.xtlocation.AppTestBase;
import com.seldetia.xtlocation.MainActivity;
import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.bean.BeanUserInfo;
import com.seldetia.xtlocation.ui.home.AlertActivity;
import com.seldetia.xtlocation.ui.home.MessageActivity;
import com.seldetia.xtlocation.ui.home.UnlockActivity;
import com.seldetia.xtlocation.ui.user.UserInfoActivity;
import com.seldetia.xtlocation.util.NetworkIp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;

public class MeFragmentTest extends AppTestBase {
    @Test
    public void lifetimeCareAndDatedFind() {
        server.grant("13800000001", "VIP1", "2099-12-31");
        server.grant("13800000001", "VIP2", "2027-06-30");
        MainActivity activity = startMeTab().get();
        // VIP1 with the far-future expiry reads as lifetime. Its buy button turns INVISIBLE, which
        // hides it but keeps its space in the layout.
        assertEquals("终身会员", text(activity, R.id.tv_care_status));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_care_buy).getVisibility());
        // VIP2 with an ordinary expiry shows that date as-is, and its button changes from the buy
        // image to the renew image.
        assertEquals("2027-06-30", text(activity, R.id.tv_find_status));
        assertEquals(R.mipmap.renew, imageRes(activity, R.id.btn_find_buy));
    }

    @Test
    public void freeCareAndLockedFind() {
        // The server flag VIP1=1 makes care show as free with its button GONE, which takes no
        // space. Find, never granted, stays locked with the buy image.
        server.set("VIP1", "1");
        MainActivity activity = startMeTab().get();
        assertEquals("免费", text(activity, R.id.tv_care_status));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_care_buy).getVisibility());
        assertEquals("未解锁", text(activity, R.id.tv_find_status));
        assertEquals(R.mipmap.buy, imageRes(activity, R.id.btn_find_buy));
    }

    @Test
    public void careSwitchFlipsAndTheServerKeepsIt() {
        // The user's canCheck is set to 0 on the server before start, so the switch first shows
        // off.
        server.user("13800000001").put("canCheck", "0");
        MainActivity activity = startMeTab().get();
        assertEquals(R.mipmap.off, imageRes(activity, R.id.iv_care_switch));
        click(activity, R.id.iv_care_switch);
        // The image is checked right after the click with no wait, so it flips in the click
        // handler itself. The toast and the server's stored value are awaited afterwards.
        assertEquals(R.mipmap.on, imageRes(activity, R.id.iv_care_switch));
        untilToast("您已设置开启，关心的人可以查看您的定位、轨迹等信息");
        until(() -> "1".equals(server.user("13800000001").get("canCheck")));
        click(activity, R.id.iv_care_switch);
        untilToast("您已设置关闭，关心的人将无法查看您的定位、轨迹等信息");
        until(() -> "0".equals(server.user("13800000001").get("canCheck")));
        server.stop();
        // With the server stopped, the third flip's request fails and is reported with the network
        // failure toast.
        click(activity, R.id.iv_care_switch);
        untilToast("网络链接失败，请稍后重试");
    }

    @Test
    public void staleTokenShowsTheServerMsg() {
        login("stale");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The server refuses the unknown token, and its message appears as a toast.
        untilToast("登录已失效，请重新登录");
    }

    @Test
    public void serverDownStillShowsTheMeTab() {
        server.stop();
        login(TOKEN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        untilToast("网络链接失败，请稍后重试");
        // Without a server the tab still shows, with care reading 未解锁 after the network failure
        // toast.
        assertEquals("未解锁", text(activity, R.id.tv_care_status));
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Every click is paired with an openNext that removes exactly the intent that click
        // started, so clicks and checks must stay in this order.
        MainActivity activity = startMeTab().get();
        click(activity, R.id.rl_urgency_man);
        assertEquals("紧急联系人", title(openNext(AlertActivity.class)));
        click(activity, R.id.rl_teach);
        openNext(UserGuideActivity.class);
        click(activity, R.id.rl_service);
        openNext(CustomerActivity.class);
        click(activity, R.id.iv_noti);
        assertEquals("消息", title(openNext(MessageActivity.class)));
        click(activity, R.id.iv_setting);
        // The settings icon and the settings row both open SettingActivity.
        openNext(SettingActivity.class);
        click(activity, R.id.rl_setting);
        openNext(SettingActivity.class);
        click(activity, R.id.rl_info);
        // The info row opens the edit screen with the seeded user's name already filled in.
        assertEquals("王小明", text(openNext(UserInfoActivity.class), R.id.et_name));
    }

    @Test
    public void buyButtonsOpenTheUnlockScreen() {
        MainActivity activity = startMeTab().get();
        click(activity, R.id.btn_care_buy);
        // Both buy buttons open UnlockActivity, and tv_service_name tells apart which service is
        // offered.
        assertEquals("解锁关心家人", text(openNext(UnlockActivity.class), R.id.tv_service_name));
        click(activity, R.id.btn_find_buy);
        assertEquals("解锁紧急找人", text(openNext(UnlockActivity.class), R.id.tv_service_name));
    }

    @Test
    public void shareOpensTheShareSheet() {
        MainActivity activity = startMeTab().get();
        click(activity, R.id.rl_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The app starts a chooser, so the actual share intent sits inside it under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void gpsDeviceBannerShowsTheGoodsPage() throws Exception {
        // The isDeviceAdShow flag is what makes the banner visible.
        server.set("isDeviceAdShow", "1");
        MainActivity activity = startMeTab().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_gpsbuy).getVisibility());
        click(activity, R.id.btn_gps_buy);
        ViewGroup page = activity.findViewById(R.id.frameLayout_loading_html5);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The page container's first child is the HTML5WebView's FrameLayout, and the WebView is
        // that layout's only child, at index 0.
        WebView webView = (WebView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        // Only checks that some URL was loaded, not which one.
        assertNotNull(shadow.getLastLoadedUrl());

        Object android = shadow.getJavascriptInterface("android");
        Method getClientIp = android.getClass().getMethod("getClientIp");
        // The page's scripts see this object under the name android. setAccessible lets its public
        // methods be invoked even when its class is not accessible from this package.
        getClientIp.setAccessible(true);
        // NetworkIp sets its static field from its own thread, so the test waits for that field
        // before calling getClientIp.
        until(() -> NetworkIp.networkIp != null);
        String ip = (String) getClientIp.invoke(android);
        // NetworkInterface.getByInetAddress returns null for an address on no local interface, so
        // this shows the IP belongs to this machine.
        assertNotNull(NetworkInterface.getByInetAddress(InetAddress.getByName(ip)));

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1"));
        Intent pay = nextStarted();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());

        Method closePage = android.getClass().getMethod("closePage");
        closePage.setAccessible(true);
        closePage.invoke(android);
        // idleFor advances the paused looper's clock by 200 ms, so what closePage posted has run
        // before the page is checked as GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, page.getVisibility());
    }
}

package com.seldetia.xtlocation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.seldetia.xtlocation.ui.me.MeFragment;
import com.seldetia.xtlocation.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** Each test gets a freshly seeded server replacement and the app's state as at a cold start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String TOKEN = "demo-token-13800000001";
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(8765);
        MyApplication.userInfoBean = null;
        MyApplication.careSwitch = null;
        MyApplication.isDeviceAdShow = false;
        MyApplication.vipFree = new HashMap<>();
        MeFragment.userInfoBean = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void login(String token) {
        SPUtil.put(RuntimeEnvironment.getApplication(), "user_token", token);
    }

    /** Runs the main looper until done holds, as the app's answers arrive from other threads. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void untilToast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

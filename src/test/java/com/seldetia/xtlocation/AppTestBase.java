/*
 * Supplies the shared helpers for the app's Robolectric tests. They store or read the login token,
 * start the main screen on the Me tab, and run the main looper until a condition holds. They also
 * click views, read texts, titles and image resources, and open the screen the app just started.
 * The app answers on other threads, so tests wait with until rather than asserting right after an
 * action. openNext consumes one started intent, so each call must follow the click that started
 * its screen.
 */
package com.seldetia.xtlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.xtlocation.ui.me.MeFragment;
import com.seldetia.xtlocation.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** Each test gets a freshly seeded server replacement and the app's state as at a cold start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded login of user 13800000001, 王小明, head 1 (ba), care relation 1 with 13800000002. */
    protected static final String TOKEN = "demo-token-13800000001";
    /**
     * Started before and stopped after every test. Tests seed data through it, and some stop it
     * early so the app's next request fails.
     */
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test keeps grants and flags set by one test out of the next.
        server = AppServer.start(8765);
        // These statics survive from test to test in the same JVM, so they are set back to what a
        // cold start holds. Otherwise cached user info, the care switch or free-VIP flags from an
        // earlier test would show.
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
        // Writes the token under user_token in SPUtil's store. The next MainActivity start then
        // treats the device as logged in.
        SPUtil.put(RuntimeEnvironment.getApplication(), "user_token", token);
    }

    protected static String token() {
        // Returns an empty string when no token is stored, which the logout and login tests
        // compare against.
        return SPUtil.getString(RuntimeEnvironment.getApplication(), "user_token");
    }

    /** The start with the seeded login, once the Me tab shows the user. */
    protected static ActivityController<MainActivity> startMeTab() {
        login(TOKEN);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs create, start and resume, but the user's name only arrives once the app's
        // request is answered. The helper therefore waits until tv_name is non-empty.
        until(() -> !TextUtils.isEmpty(text(controller.get(), R.id.tv_name)));
        return controller;
    }

    /** Runs the main looper until done holds, as the app's answers arrive from other threads. */
    public static void until(BooleanSupplier done) {
        // A ten-second deadline turns a hang into a failed test instead of a stuck run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper runs the callbacks that the app's worker threads posted,
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // A short sleep lets background threads make progress between checks instead of
                // spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void untilToast(String text) {
        // Only the latest toast is compared. Waiting twice in a row for the same text would
        // therefore pass at once the second time.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs what the click posted to the main looper, such as fragment
        // transactions. Replies from other threads still need until.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when the id is not in the activity's view tree, instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    protected static Intent nextStarted() {
        // Each call removes one intent from the application's queue of started activities and
        // returns null when the queue is empty. A second call therefore sees the next started
        // screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the app just started, which must be of the expected class. */
    protected static <T extends AppCompatActivity> T openNext(Class<T> expected) {
        Intent next = nextStarted();
        // Fails with both class names when the app started a different screen.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands the new screen the same extras that the app put
        // in.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static String title(AppCompatActivity activity) {
        // Needs the screen to have a support action bar; its title is the text compared by the
        // tests.
        return activity.getSupportActionBar().getTitle().toString();
    }

    protected static int imageRes(Activity activity, int id) {
        // Robolectric records which resource a drawable was created from, so images are compared
        // by resource id.
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}

/*
 * Checks both ways a start can go. With the seeded token, the Me tab fills with the stored user's
 * name, phone, head and switch. Without a token, the app starts login and finishes the main
 * screen.
 */
package com.seldetia.xtlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seldetia.xtlocation.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
    @Test
    public void startShowsTheMeTabOfTheStoredUser() {
        MainActivity activity = startMeTab().get();
        assertEquals("王小明", text(activity, R.id.tv_name));
        assertEquals("13800000001", text(activity, R.id.tv_phone));
        // The seeded head code 1 gives HEADS[1] in AppUtil.getImageRes, which is head_ba.
        assertEquals(R.mipmap.head_ba, imageRes(activity, R.id.iv_head));
        // With the sharing flag as seeded, the switch shows on. MeFragmentTest sets canCheck to 0
        // to see it off.
        assertEquals(R.mipmap.on, imageRes(activity, R.id.iv_care_switch));
        // The GPS device banner stays hidden while the server's isDeviceAdShow flag is unset.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_gpsbuy).getVisibility());
    }

    @Test
    public void startWithoutTokenOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

package com.seldetia.xtlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldetia.xtlocation.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
    @Test
    public void startShowsTheMeTabOfTheStoredUser() {
        login(TOKEN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> "王小明".equals(text(activity, R.id.tv_name)));
        assertEquals("13800000001", text(activity, R.id.tv_phone));
    }

    @Test
    public void startWithoutTokenOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

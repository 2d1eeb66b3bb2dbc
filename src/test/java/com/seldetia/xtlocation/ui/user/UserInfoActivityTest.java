/*
 * Drives the profile editor opened from the Me tab in Robolectric, using the AppTestBase helpers.
 * One test saves a new name and head image, then checks that the Me tab shows both after a pause
 * and resume. The other checks that a blank name is refused with a toast, and that the server
 * still holds the old name.
 */
package com.seldetia.xtlocation.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.seldetia.xtlocation.AppTestBase;
import com.seldetia.xtlocation.MainActivity;
import com.seldetia.xtlocation.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class UserInfoActivityTest extends AppTestBase {
    @Test
    public void editedNameAndHeadShowOnTheMeTab() {
        ActivityController<MainActivity> main = startMeTab();
        click(main.get(), R.id.rl_info);
        UserInfoActivity info = openNext(UserInfoActivity.class);
        assertEquals("13800000001", text(info, R.id.et_phone));
        ((EditText) info.findViewById(R.id.et_name)).setText("小明");
        click(info, R.id.iv_head_ye);
        click(info, R.id.btn_save);
        until(info::isFinishing);
        // Pausing and resuming the main activity gives the Me tab a chance to reload the profile.
        // The until loop then waits for the new name instead of reading it only once.
        main.pause().resume();
        until(() -> "小明".equals(text(main.get(), R.id.tv_name)));
        assertEquals(R.mipmap.head_ye, imageRes(main.get(), R.id.iv_head));
    }

    @Test
    public void emptyNameIsNotSaved() {
        click(startMeTab().get(), R.id.rl_info);
        UserInfoActivity info = openNext(UserInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_name)).setText(" ");
        click(info, R.id.btn_save);
        untilToast("请输入昵称");
        assertFalse(info.isFinishing());
        // The server still has the earlier name, so the refused save sent nothing.
        assertEquals("王小明", server.user("13800000001").get("name"));
    }
}

/*
 * Checks that the customer service screen shows one contact number before 14:00 local time and
 * another from 14:00 on. It does this by moving the JVM's default time zone. It also checks that
 * the user guide's accessibility row opens the system accessibility settings.
 */
package com.seldetia.xtlocation.ui.me;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.seldetia.xtlocation.AppTestBase;
import com.seldetia.xtlocation.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

public class CustomerActivityTest extends AppTestBase {
    /** The contact phone shown when the device's local hour is the given one. */
    private static String phoneAtHour(int hour) {
        // Picks the whole-hour GMT offset, within -11..+12, that makes the local hour equal hour.
        // For example, at 20:00 UTC hour 14 gives floorMod(14-20+11, 24)-11 = 5-11 = -6, so GMT-6
        // reads 14:00.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
        TimeZone zone = TimeZone.getDefault();
        // %+d always writes a sign, giving names such as GMT-6 or GMT+5, which TimeZone reads as
        // fixed offsets.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        try {
            return text(Robolectric.buildActivity(CustomerActivity.class).setup().get(), R.id.server_phone);
        } finally {
            // The default zone applies to the whole process, so it is restored even when building
            // the screen throws. Later tests then run in the real zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void contactsChangeAtTwoPm() {
        assertEquals("客服电话:10000000001", phoneAtHour(0));
        // Hours 13 and 14 sit on either side of the switch; hours 0 and 23 cover both ends of the
        // day.
        assertEquals("客服电话:10000000001", phoneAtHour(13));
        assertEquals("客服电话:10000000002", phoneAtHour(14));
        assertEquals("客服电话:10000000002", phoneAtHour(23));
    }

    @Test
    public void userGuideOpensAccessibilitySettings() {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        click(guide, R.id.rl_wza);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
    }
}

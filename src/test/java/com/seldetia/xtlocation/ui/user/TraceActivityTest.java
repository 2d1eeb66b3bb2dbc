/*
 * Checks the track screen with each of its sources. These are a GPS device track passed as a
 * parsed bean (os 6), a cloud device track whose times are shown eight hours later (os 7), a
 * built-in route for one demo phone, and a phone's points fetched from the server replacement for
 * a time window. Tests read the Baidu map's overlays to find the polyline, the start and end
 * markers, the moving car marker and its time and speed labels. The car moves over time, so the
 * tests wait with until. Also covered are the heading math, the time helpers, and the friend
 * detail screen that opens today's track or deletes the care relation.
 */
package com.seldetia.xtlocation.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.seldetia.xtlocation.AppTestBase;
import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.bean.BeanGpsDeviceTrace;
import com.seldetia.xtlocation.bean.BeanYunGpsDeviceTrace;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TraceActivityTest extends AppTestBase {
    /**
     * The full date-time pattern used to check the conversion helpers.
     */
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private static ActivityController<TraceActivity> start(Intent extras) {
        // Every start gets a name extra, which the screen puts in front of 轨迹查询 in its title.
        // setClass aims the built intent at TraceActivity.
        return Robolectric.buildActivity(TraceActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), TraceActivity.class).putExtra("name", "王奶奶")).setup();
    }

    private static TraceActivity open(Intent extras) {
        return start(extras).get();
    }

    private static Intent device(String devices) {
        // Wraps the given point objects in a devices list and parses them into the bean. An empty
        // string gives an empty list.
        return new Intent().putExtra("os", 6).putExtra("beanGpsDeviceTrace",
                new Gson().fromJson("{\"devices\":[" + devices + "]}", BeanGpsDeviceTrace.class));
    }

    private static BaiduMap map(TraceActivity activity) {
        return ((MapView) activity.findViewById(R.id.mapview)).getMap();
    }

    /**
     * Keeps the order getOverlays returns, which the index-based checks below rely on.
     */
    private static <T extends Overlay> List<T> overlays(TraceActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Overlay overlay : map(activity).getOverlays()) {
            if (type.isInstance(overlay)) {
                found.add(type.cast(overlay));
            }
        }
        return found;
    }

    /**
     * True when any text overlay carries exactly the label, such as 时间08:01.
     */
    private static boolean shows(TraceActivity activity, String label) {
        for (Text text : overlays(activity, Text.class)) {
            if (text.text.equals(label)) {
                return true;
            }
        }
        return false;
    }

    private static Intent track(String phone) {
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // The window runs from an hour ago to two minutes ahead, to the minute. For example, at
        // 10:00 it is 09:00 to 10:02, so points added a few minutes back fall inside.
        return new Intent().putExtra("phone", phone).putExtra("starttime", minutes.format(new Date(now - 3600000)))
                .putExtra("endtime", minutes.format(new Date(now + 120000)));
    }

    @Test
    public void deviceTrackDrawsAndMovesTheCar() {
        TraceActivity activity = open(device("{\"lat\":\"23.1000\",\"lng\":\"113.3000\",\"pt\":\"08:00\",\"s\":\"30\"},"
                + "{\"lat\":\"23.1001\",\"lng\":\"113.3001\",\"pt\":\"08:01\",\"s\":\"40\"},"
                + "{\"lat\":\"23.1001\",\"lng\":\"113.3002\",\"pt\":\"08:02\",\"s\":\"50\"}"));
        // The title joins the name extra with 轨迹查询.
        assertEquals("王奶奶轨迹查询", title(activity));
        // The polyline holds all three points.
        assertEquals(3, overlays(activity, Polyline.class).get(0).getPoints().size());
        List<Marker> markers = overlays(activity, Marker.class);
        // Marker 0 is the car, marker 1 is the start, and marker 2 is the end at the last fix. The
        // start's icon source holds the startpoint resource id as text.
        assertEquals(String.valueOf(R.mipmap.startpoint), markers.get(1).icon.source);
        assertEquals(113.3002, markers.get(2).getPosition().longitude, 0);
        Marker car = markers.get(0);
        // The second leg runs due east, since only longitude grows. The car turns to -90 degrees
        // and is labelled with that leg's start time and speed.
        until(() -> shows(activity, "时间08:01") && shows(activity, "速度40km/h") && car.getRotate() == -90);
        // 113.30015 is the midpoint of the second leg, so the car is moving along it.
        until(() -> car.getPosition().longitude > 113.30015);
        // Only the time and speed labels exist, so each move replaces the labels instead of adding
        // more.
        assertEquals(2, overlays(activity, Text.class).size());
    }

    @Test
    public void cloudDeviceTrackShiftsTimesByEightHours() {
        // The cloud points carry full timestamps, and the second point lies due north of the
        // first.
        BeanYunGpsDeviceTrace trace = new Gson().fromJson("{\"list\":["
                + "{\"lat\":23.1000,\"lng\":113.3000,\"time\":\"2026-12-16 00:30:00\",\"speed\":\"12\"},"
                + "{\"lat\":23.1001,\"lng\":113.3000,\"time\":\"2026-12-16 00:31:00\",\"speed\":\"15\"}]}", BeanYunGpsDeviceTrace.class);
        TraceActivity activity = open(new Intent().putExtra("os", 7).putExtra("beanYunGpsDeviceTrace", trace));
        // The time 00:30:00 is shown as 08:30:00, eight hours later, and the speed gets km/h
        // added.
        until(() -> shows(activity, "时间2026-12-16 08:30:00") && shows(activity, "速度12km/h"));
        Marker car = overlays(activity, Marker.class).get(0);
        // Heading north gives a rotation of 0, and 23.10005 is the leg's midpoint latitude.
        until(() -> car.getPosition().latitude > 23.10005 && car.getRotate() == 0);
    }

    @Test
    public void demoPhoneLoopsTheBuiltInRoute() {
        TraceActivity activity = open(track("15888888888"));
        List<LatLng> route = overlays(activity, Polyline.class).get(0).getPoints();
        assertEquals(18, route.size());
        // The built-in route has 18 points, and its last point repeats the first, which closes the
        // loop.
        assertEquals(route.get(0), route.get(17));
        Marker car = overlays(activity, Marker.class).get(0);
        until(() -> car.getPosition().longitude < 113.3311);
    }

    @Test
    public void phoneTrackDrawsItsPointsWithoutZeroPoints() {
        // Adds a point at (0, 0) five minutes ago, the position CommonUtil.isZeroPoint counts as
        // no location. The five drawn points must leave it out.
        server.addPoint("13800000002", System.currentTimeMillis() / 1000 - 300, 0, 0);
        TraceActivity activity = open(track("13800000002"));
        // The points arrive from the server on another thread, so the test waits for the polyline
        // to appear.
        until(() -> !overlays(activity, Polyline.class).isEmpty());
        List<LatLng> points = overlays(activity, Polyline.class).get(0).getPoints();
        assertEquals(5, points.size());
        assertEquals(23.112955, points.get(0).latitude, 0);
        assertEquals(113.331983, points.get(4).longitude, 0);
    }

    @Test
    public void tracksWithoutUsablePointsDrawNothing() {
        server.addPoint("13800000003", System.currentTimeMillis() / 1000 - 300, 0, 0);
        TraceActivity zeros = open(track("13800000003"));
        // The log line shows that the query returned a track. Even so, with no usable point, the
        // map must stay empty.
        until(() -> ShadowLog.getLogsForTag(TraceActivity.TAG).stream().anyMatch(log -> log.msg.equals("查询到轨迹")));
        assertTrue(map(zeros).getOverlays().isEmpty());
        // An os 6 bean with no points also draws nothing.
        assertTrue(map(open(device(""))).getOverlays().isEmpty());
    }

    @Test
    public void aSecondDeviceTrackLeavesTheFirstOnesPoints() {
        TraceActivity first = open(device("{\"lat\":\"23.1000\",\"lng\":\"113.3\",\"pt\":\"08:00\"},"
                + "{\"lat\":\"23.1010\",\"lng\":\"113.3\",\"pt\":\"08:01\"},{\"lat\":\"23.1011\",\"lng\":\"113.3\",\"pt\":\"08:02\"}"));
        // A second device track is opened while the first screen is still live.
        open(device("{\"lat\":\"30.0\",\"lng\":\"120.0\",\"pt\":\"09:00\"},{\"lat\":\"30.001\",\"lng\":\"120.0\",\"pt\":\"09:01\"}"));
        until(() -> shows(first, "时间08:01"));
        for (Text label : overlays(first, Text.class)) {
            // Every label on the first screen sits at that screen's own second point, latitude
            // 23.1010, and never on the second track near 30.0.
            assertEquals(23.1010, label.position.latitude, 0);
        }
    }

    @Test
    public void closingTheScreenStopsTheCar() throws Exception {
        // One screen showing the built-in route and one showing a two-point device track, each
        // destroyed in turn.
        List<ActivityController<TraceActivity>> screens = Arrays.asList(start(track("15888888888")),
                start(device("{\"lat\":\"23.1\",\"lng\":\"113.3\"},{\"lat\":\"23.2\",\"lng\":\"113.3\"}")));
        for (ActivityController<TraceActivity> screen : screens) {
            Marker car = overlays(screen.get(), Marker.class).get(0);
            screen.destroy();
            Thread.sleep(100);
            // The first idle after destroy runs whatever was already pending. The car's position
            // is then read and must stay the same object for another 300 ms.
            shadowOf(Looper.getMainLooper()).idle();
            LatLng stopped = car.getPosition();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(stopped, car.getPosition());
        }
    }

    @Test
    public void noTrackOrFailedQueryClosesTheScreen() {
        TraceActivity none = open(track("13900000000"));
        untilToast("未查询到轨迹");
        // A phone with no points in the window closes the screen after the no-track toast.
        assertTrue(none.isFinishing());
        server.stop();
        TraceActivity failed = open(track("13800000002"));
        until(failed::isFinishing);
        // With the server stopped the query fails, and only the toast's opening words are
        // compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
    }

    @Test
    public void headingsAndTimeConversion() throws Exception {
        // getAngle is private, so it is called by reflection on an instance created without the
        // activity lifecycle.
        Method getAngle = TraceActivity.class.getDeclaredMethod("getAngle", LatLng.class, LatLng.class);
        getAngle.setAccessible(true);
        TraceActivity activity = new TraceActivity();
        LatLng o = new LatLng(23, 113);
        // Each case is {latitude step, longitude step, expected degrees}. North is 0, south 180,
        // east -90, west 90, north-east -45, south-west 135, north-west 45 and south-east -135.
        double[][] cases = {{1, 0, 0}, {-1, 0, 180}, {0, 1, -90}, {0, -1, 90}, {1, 1, -45}, {-1, -1, 135}, {1, -1, 45}, {-1, 1, -135}};
        for (double[] c : cases) {
            assertEquals(c[2], (double) getAngle.invoke(activity, o, new LatLng(23 + c[0], 113 + c[1])), 1e-9);
        }
        // A time that cannot be parsed converts to 0.
        assertEquals(0, TraceActivity.convert2long("not a time", TIME));
        // Zero converts back to an empty string, not to a formatted epoch.
        assertEquals("", TraceActivity.convert2String(0, TIME));
    }

    @Test
    public void friendDetailOpensTodaysTrack() {
        FriendDetailActivity detail = openDetail();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + " 00:00", text(detail, R.id.tv_start_time));
        // The detail screen's default window starts at today's midnight and ends at a time today.
        assertTrue(text(detail, R.id.tv_end_time).startsWith(today));
        click(detail, R.id.rl_track_day);
        Intent intent = nextStarted();
        assertEquals("13800000002", intent.getStringExtra("phone"));
        // The day-track row passes the friend's phone and the end time shown on screen.
        assertEquals(text(detail, R.id.tv_end_time), intent.getStringExtra("endtime"));
        // The opened track screen titles itself from the name extra passed along with the intent.
        assertEquals("王奶奶轨迹查询", title(Robolectric.buildActivity(TraceActivity.class, intent).setup().get()));
    }

    private FriendDetailActivity openDetail() {
        // Stores the seeded token before the screen starts, which the deletion tests need for the
        // server to accept their requests.
        login(TOKEN);
        // The id extra is the seeded care relation 1 between the two seeded users.
        return Robolectric.buildActivity(FriendDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class)
                .putExtra("name", "王奶奶").putExtra("phone", "13800000002").putExtra("id", "1")).setup().get();
    }

    private DelFriendFragment openDelete(FriendDetailActivity detail) {
        // The top-right icon shows the delete dialog under this tag.
        click(detail, R.id.iv_right);
        return (DelFriendFragment) detail.getSupportFragmentManager().findFragmentByTag("DelFriendFragment");
    }

    @Test
    public void deletingTheFriendRemovesTheCareRelation() {
        FriendDetailActivity detail = openDetail();
        DelFriendFragment dialog = openDelete(detail);
        // The prompt names the friend taken from the name extra.
        assertEquals("确定不再关心王奶奶吗？", dialog.tv_info.getText().toString());
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        until(detail::isFinishing);
        // Confirming removes care relation 1 on the server and closes the detail screen.
        assertFalse(server.hasCare("1"));
    }

    @Test
    public void deleteFriendCancelledRefusedOrServerDown() {
        FriendDetailActivity detail = openDetail();
        openDelete(detail).requireView().findViewById(R.id.btn_no).performClick();
        // No only dismisses the dialog, and the wait covers the dismissal being run.
        until(() -> detail.getSupportFragmentManager().findFragmentByTag("DelFriendFragment") == null);
        // The id is read from the live intent when the delete is sent. Changing it makes the next
        // delete ask for a relation the server does not have.
        detail.getIntent().putExtra("id", "99");
        DelFriendFragment dialog = openDelete(detail);
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        untilToast("关心记录不存在");
        server.stop();
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        // With the server stopped, the same yes button now gets the network failure toast.
        untilToast("网络链接失败，请稍后重试");
        assertFalse(detail.isFinishing());
        // Neither failure closes the screen or removes the real relation 1.
        assertTrue(server.hasCare("1"));
    }
}

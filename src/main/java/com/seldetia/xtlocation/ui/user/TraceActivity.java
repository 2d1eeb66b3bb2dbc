/*
 * Shows a vehicle's track on a Baidu map and animates a car marker along it. The extras pick the
 * source: os 6 or 7 reads points from a passed bean, and any other value either queries the Baidu
 * trace service for the phone's history in a time window or replays a fixed demo route. Each path
 * centres the map on the first point, draws a dotted textured polyline with a car marker, then
 * starts a background thread. The thread walks each pair of consecutive points in small steps and
 * posts marker moves to a main-looper Handler every 10 ms. The map, polyline and marker fields
 * must be set before that thread starts, and the thread stops once the activity is destroyed.
 */
package com.seldetia.xtlocation.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;
import com.seldetia.xtlocation.bean.BeanGpsDeviceTrace;
import com.seldetia.xtlocation.bean.BeanYunGpsDeviceTrace;
import com.seldetia.xtlocation.util.CommonUtil;
import com.seldetia.xtlocation.util.MapUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

//轨迹查询界面
public class TraceActivity extends BaseActivity {

    public static final String TAG = "TraceActivity";

    public Trace mTrace = null;
    /**
     * Created in onCreate before super.onCreate and used only by queryHistoryTrack.
     */
    public LBSTraceClient mTraceClient = null;
    /**
     * Start and end of the queried window in seconds since the epoch; both stay 0 when the extras
     * fail to parse.
     */
    private long mStartTime = 0L;
    private long mEndTime = 0L;

    /**
     * Stays null until one of the initMap variants finds the view, so the lifecycle methods and
     * posted runnables check it first.
     */
    private MapView mMapView = null;
    /**
     * Used both as the entity name of the history query and as the value that switches to the demo
     * route.
     */
    private String mPhone = "";
    /**
     * Source selector read from the extras: 6 and 7 use bean data, and any other value uses the
     * trace service. moveLooper_gps reads it again to pick the label fields.
     */
    int os;

    /**
     * Shared by all three polyline variants and recycled in onDestroy, together with mBitmapCar.
     */
    private BitmapDescriptor mGreenTexture =
            BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car);

    /**
     * Set by the drawPolyLine variants; getAngle(int) reads its points for the marker's first
     * rotation, so it must be added before the car marker is built.
     */
    private Polyline mPolyline;
    /**
     * Moved by the looper threads, both directly and through the Handler posts.
     */
    private Marker mMoveMarker;
    private BaiduMap mBaiduMap;
    /**
     * Each mode creates its own main-looper Handler in its init method. The worker threads post
     * rotation and step updates through it, and onDestroy drops the pending posts of all three.
     */
    private Handler mHandler;
    private Handler mHandler_example;
    private Handler mHandler_gps;

    //查询历史轨迹的请求
    private HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest();
    /**
     * Built by initListener and passed to every history query, so it must exist before
     * queryHistoryTrack runs.
     */
    private OnTrackListener mTrackListener = null;
    /**
     * Filled by the history callback in response order, already converted to map coordinates;
     * init, initMap, drawPolyLine and moveLooper all read it.
     */
    private List<LatLng> trackPoints = new ArrayList<>();

    /**
     * Set only when os is 6; entry i of its device list supplies both gpsLatLngs[i] and the labels
     * shown at that point.
     */
    BeanGpsDeviceTrace beanGpsDeviceTrace;
    /**
     * Set only when os is 7; entry i of its list supplies gpsLatLngs[i] and the time and speed
     * labels.
     */
    BeanYunGpsDeviceTrace beanYunGpsDeviceTrace;
    Overlay mTimeText = null;//移动的轨迹上点的时间
    Overlay mSpeedText = null;//移动的轨迹上点的速度

    // 每一步移动的坐标距离
    private static final double DISTANCE = 0.000005;
    // 间隔时间 ms
    private static final int TIME_INTERVAL = 10;
    /**
     * Each screen keeps its own points; their order must match the bean list so index i labels
     * point i.
     */
    private LatLng[] gpsLatLngs;

    /**
     * Fixed 17-point demo route, static and replayed in a loop by moveLooper_example.
     */
    private static LatLng[] latlngs = new LatLng[] {
            new LatLng(23.112955,113.331301),
            new LatLng(23.112972,113.329163),
            new LatLng(23.112166,113.329540),
            new LatLng(23.111418,113.329729),
            new LatLng(23.110462,113.329881),
            new LatLng(23.109830,113.329971),
            new LatLng(23.109191,113.330061),
            new LatLng(23.108667,113.330106),
            new LatLng(23.108601,113.331067),
            new LatLng(23.108534,113.331983),
            new LatLng(23.109074,113.332091),
            new LatLng(23.109673,113.332163),
            new LatLng(23.110188,113.332244),
            new LatLng(23.110420,113.332271),
            new LatLng(23.110745,113.332307),
            new LatLng(23.111168,113.332388),
            new LatLng(23.112830,113.333484)
    };

    private void initListener() {

        // Only onHistoryTrackCallback does work; the distance and latest-point callbacks pass
        // through to the defaults.
        mTrackListener = new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                Log.e(TAG, "-onHistoryTrackCallback-");
                int total = response.getTotal();
                // A non-zero status is treated as a failed query: the service message is shown and
                // the screen closes without drawing.
                if (0 != response.getStatus()) {
                    Log.e(TAG,"查询到轨迹异常");
                    Toast toast = Toast
                            .makeText(TraceActivity.this,response.getMessage(),Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    finish();
                } else if (0 == total){
                    Log.e(TAG,"未查询到轨迹");
                    Toast toast = Toast
                            .makeText(TraceActivity.this,"未查询到轨迹",Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    finish();
                } else {
                    Log.e(TAG,"查询到轨迹");
                    List<TrackPoint> points = response.getTrackPoints();

                    // A null point list leaves the screen open with no map drawn, because initMap
                    // never runs.
                    if (null != points) {
                        for (TrackPoint trackPoint : points) {
                            // Points that CommonUtil.isZeroPoint flags are dropped, and the rest
                            // are converted with MapUtil.convertTrace2Map before being stored.
                            if (!CommonUtil.isZeroPoint(trackPoint.getLocation().getLatitude(),
                                    trackPoint.getLocation().getLongitude())) {
                                trackPoints.add(MapUtil.convertTrace2Map(trackPoint.getLocation()));
                            }
                        }
                        // initMap reads trackPoints.get(0), so when no point is kept nothing is
                        // drawn.
                        if (!trackPoints.isEmpty()) {
                            // init makes its Handler on getMainLooper() explicitly, so the thread
                            // this callback arrives on does not decide where the marker posts run.
                            init();
                        }
                    }
                }
            }

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                super.onDistanceCallback(response);
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                super.onLatestPointCallback(response);
            }
        };
    }

    /**
     * Fills the reused request field and sends it; the result arrives asynchronously in
     * mTrackListener.onHistoryTrackCallback.
     */
    private void queryHistoryTrack(String entityName,long starttime, long endtime) {
        // 鹰眼服务ID
        historyTrackRequest.setServiceId(0L);
        historyTrackRequest.setEntityName(entityName);
        historyTrackRequest.setStartTime(starttime);
        historyTrackRequest.setEndTime(endtime);
        // Only the first page, with a page size of 1000, is requested; the code makes no request
        // for later pages.
        historyTrackRequest.setPageIndex(1);
        historyTrackRequest.setPageSize(1000);
        // Asks for processed points: denoise, vacuate and map-match are turned on, with a radius
        // threshold of 80 and driving mode. The supplement mode is also set to driving.
        historyTrackRequest.setProcessed(true);
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(true);
        processOption.setNeedVacuate(true);
        processOption.setNeedMapMatch(true);
        processOption.setRadiusThreshold(80);
        processOption.setTransportMode(TransportMode.driving);
        historyTrackRequest.setProcessOption(processOption);
        historyTrackRequest.setSupplementMode(SupplementMode.driving);
        mTraceClient.queryHistoryTrack(historyTrackRequest, mTrackListener);
    }





    /**
     * Every branch below reads the bundle, so the screen needs extras to start. The os value picks
     * exactly one of three setup paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在使用SDK各组件之前初始化context信息
        mTraceClient = new LBSTraceClient(this);

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_main);
        // The title is the passed name followed by a fixed suffix.
        setCenterTitle(bundle.getString("name")+"轨迹查询");

        os=bundle.getInt("os");
        if(os == 6){
            // Latitude and longitude come as strings here and go through Double.parseDouble, which
            // throws on text that is not numeric. The array keeps the list order.
            beanGpsDeviceTrace = (BeanGpsDeviceTrace) bundle.getSerializable("beanGpsDeviceTrace");
            // The array is sized to the device list; init_gps draws nothing for an empty list.
            gpsLatLngs = new LatLng[beanGpsDeviceTrace.getDevices().size()];
            for (int i = 0; i < beanGpsDeviceTrace.getDevices().size(); i++) {
                gpsLatLngs[i] = new LatLng(Double.parseDouble(beanGpsDeviceTrace.getDevices().get(i).getLat()),Double.parseDouble(beanGpsDeviceTrace.getDevices().get(i).getLng()));
            }
            init_gps();
        } else if(os == 7){
            // Coordinates in this list are read as numbers, so no parsing is needed.
            beanYunGpsDeviceTrace = (BeanYunGpsDeviceTrace) bundle.getSerializable("beanYunGpsDeviceTrace");
            gpsLatLngs = new LatLng[beanYunGpsDeviceTrace.getList().size()];
            for (int i = 0; i < beanYunGpsDeviceTrace.getList().size(); i++) {
                gpsLatLngs[i] = new LatLng(beanYunGpsDeviceTrace.getList().get(i).getLat(),beanYunGpsDeviceTrace.getList().get(i).getLng());
            }
            init_gps();
        } else {
            Log.e(TAG,"name="+bundle.getString("name"));
            Log.e(TAG,"phone="+bundle.getString("phone"));
            Log.e(TAG,"starttime="+bundle.getString("starttime"));
            Log.e(TAG,"endtime="+bundle.getString("endtime"));
            //设置请求参数
            mPhone = bundle.getString("phone");

            //将时间字符串转换为long类型
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Both strings must match the pattern above in the default time zone. On a
            // ParseException the times stay 0 and the query below still runs with them.
            try {
                Date date_start = sdf.parse(bundle.getString("starttime"));
                Date date_end = sdf.parse(bundle.getString("endtime"));
                mStartTime = date_start.getTime()/1000;//换成秒
                mEndTime = date_end.getTime()/1000;//换成秒

            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e(TAG,"mPhone="+mPhone+";mStartTime="+mStartTime+";mEndTime="+mEndTime);
            //判断是进入程序还是示例，如果电话号码是15888888888则直接进入示例界面，否则查询历史轨迹
            if(mPhone.equals("15888888888")){
                init_example();
            } else {
                //注册监听
                initListener();
                queryHistoryTrack(mPhone,mStartTime, mEndTime);
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is still null while the history query is pending, or when nothing could be
        // drawn.
        if( mMapView != null){
            mMapView.onResume();
        }


    }

    /**
     * The order matters. initMap sets mBaiduMap, drawPolyLine needs it to add mPolyline and
     * mMoveMarker, and moveLooper uses all of them plus mHandler, so the Handler must exist before
     * the thread starts.
     */
    private void init() {
        initMap();
        drawPolyLine();
        mHandler = new Handler(getMainLooper());
        moveLooper();
    }

    /**
     * Returns early and leaves mBaiduMap null if the view or map is missing. The map is centred on
     * trackPoints[0] at zoom 15.
     */
    private void initMap() {

        mMapView = findViewById(R.id.mapview);
        if (mMapView == null) {
            return;
        }
        mBaiduMap = mMapView.getMap();
        if (mBaiduMap == null) {
            return;
        }

        // 设置缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(trackPoints.get(0).latitude, trackPoints.get(0).longitude), 15);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        mMapView.setPadding(30,10,10,10);
    }

    /**
     * Adds the dotted polyline, then the flat car marker anchored at its centre and rotated by
     * getAngle(0), then start and end markers. For a one-point track getAngle(0) returns -1, and
     * the start and end markers share one position.
     */
    private void drawPolyLine() {
        List<LatLng> listPoints = new ArrayList<>(trackPoints);

        PolylineOptions ooPolyline = new PolylineOptions().points(listPoints).width(20)
                .customTexture(mGreenTexture).dottedLine(true);
        mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);

        // 添加车的覆盖物
        MarkerOptions ooMarker = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(mBitmapCar)
                .position(listPoints.get(0)).rotate((float) getAngle(0));
        mMoveMarker = (Marker) mBaiduMap.addOverlay(ooMarker);
        //添加起点图标
        BitmapDescriptor mStartPointBitMap = BitmapDescriptorFactory.fromResource(R.mipmap.startpoint);
        MarkerOptions ooMarker1 = new MarkerOptions().position(listPoints.get(0))
                .icon(mStartPointBitMap);
        mBaiduMap.addOverlay(ooMarker1);
        //添加终点图标
        BitmapDescriptor mEndPointBitMap = BitmapDescriptorFactory.fromResource(R.mipmap.endpoint);
        MarkerOptions ooMarker2 = new MarkerOptions().position(listPoints.get(listPoints.size() - 1))
                .icon(mEndPointBitMap);
        mBaiduMap.addOverlay(ooMarker2);
    }



    /**
     * Returns -1 when no point follows startIndex, which covers a one-point polyline; otherwise it
     * gives the angle of the segment from startIndex to startIndex + 1.
     */
    private double getAngle(int startIndex) {
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            return -1;
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        // The angle is measured so that due north is 0, east is -90, south is 180 and west is 90.
        // Example with slope 1 going north-east: atan gives 45 degrees, deltAngle is 0, and 45 -
        // 90 = -45.
        double slope = getSlope(startPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0) {
            if (endPoint.longitude > startPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        // atan only covers -90 to 90, so a segment whose latitude change has the opposite sign to
        // its slope is turned by 180. Example south-west with slope 1: -45 + 180 = 135. Example
        // north-west with slope -1: -45 + 180 - 90 = 45.
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radian = Math.atan(slope);
        return 180 * (radian / Math.PI) + deltAngle - 90;
    }

    /**
     * 获取截距
     */
    private double getInterception(double slope, LatLng point) {

        // Gives b in latitude = slope * longitude + b. The stepping loops use it to solve for
        // longitude from latitude.
        return point.latitude - slope * point.longitude;
    }

    /**
     * 计算斜率
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        // Double.MAX_VALUE marks a segment with equal longitudes. Callers compare it with ==, so
        // it has to come back exactly, not as a large finite slope.
        if (endPoint.longitude == startPoint.longitude) {
            return Double.MAX_VALUE;
        }
        return (endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending posts are dropped first; the worker threads stop on their own because their
        // loops check isDestroyed().
        super.onDestroy();
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);

        }
        if(mHandler_example != null){
            mHandler_example.removeCallbacksAndMessages(null);

        }
        if(mHandler_gps != null){
            mHandler_gps.removeCallbacksAndMessages(null);
        }

        if (mBitmapCar != null) {
            mBitmapCar.recycle();
        }
        if (mGreenTexture != null) {
            mGreenTexture.recycle();
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Splits the step length DISTANCE into its longitude part, and getYMoveDistance gives the
     * latitude part, so the two always combine to DISTANCE. Example with slope 1: each part is
     * DISTANCE / sqrt(2), about 3.54e-6. A vertical or horizontal segment gets the full DISTANCE.
     */
    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE / slope) / Math.sqrt(1 / (slope * slope) + 1));
    }

    /**
     * Latitude part of a DISTANCE-long step: |DISTANCE * slope| / sqrt(1 + slope²). Example with
     * slope 1: 5e-6 / 1.414, about 3.54e-6.
     */
    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * 循环进行移动逻辑
     */
    public void moveLooper() {

        // Runs on a worker thread. The map status and the marker's jump to each segment start are
        // set from this thread directly, while the rotation and every intermediate position are
        // posted to mHandler.
        new Thread() {

            public void run() {

                // Walks the segments i to i + 1 and ends at the second-to-last point. A track with
                // one point starts no segment.
                for (int i = 0; !isDestroyed() && i < trackPoints.size() - 1; i++) {

                    final LatLng startPoint = trackPoints.get(i);
                    final LatLng endPoint = trackPoints.get(i+1);

                    // Recentres the map at zoom 15 on each segment start, so the view follows the
                    // car segment by segment rather than step by step.
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                            startPoint, 15);
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                    mMapView.setPadding(30,10,10,10);
                    mMoveMarker.setPosition(startPoint);
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (mMapView == null) {
                                return;
                            }
                            mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                        }
                    });
                    // The move distances are made negative when heading north or east, because the
                    // loop subtracts them; subtracting a negative value moves the coordinate up
                    // toward the end point.
                    double slope = getSlope(startPoint, endPoint);
                    // 是不是正向的标示（向上设为正向）
                    boolean isYReverse = (startPoint.latitude > endPoint.latitude);
                    boolean isXReverse = (startPoint.longitude > endPoint.longitude);
                    double intercept = getInterception(slope, startPoint);
                    double xMoveDistance = isXReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                    double yMoveDistance = isYReverse ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);

                    // Keeps stepping until latitude or longitude passes the end point. Going
                    // north, for example, j grows until it exceeds the end latitude.
                    for (double j = startPoint.latitude, k = startPoint.longitude; !isDestroyed() && !((j > endPoint.latitude) ^ isYReverse)
                            && !((k > endPoint.longitude) ^ isXReverse); ) {

                        LatLng tempPoint;
                        // A vertical segment steps latitude only, and a horizontal one steps
                        // longitude only. Otherwise latitude is stepped and longitude is solved
                        // from the line, so xMoveDistance only matters when slope is 0.
                        if (slope == Double.MAX_VALUE) {
                            tempPoint = new LatLng(j, k);
                            j = j - yMoveDistance;
                        } else if (slope == 0) {
                            tempPoint = new LatLng(j, k - xMoveDistance);
                            k = k - xMoveDistance;
                        } else {
                            tempPoint = new LatLng(j, (j - intercept) / slope);
                            j = j - yMoveDistance;
                        }
                        // The coordinate has already moved before this continue, so skipping an
                        // origin point does not stall the loop.
                        if (tempPoint.latitude == 0 && tempPoint.longitude == 0) {
                            continue;
                        }
                        final LatLng finalLatLng = tempPoint;
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (mMapView == null) {
                                    return;
                                }
                                mMoveMarker.setPosition(finalLatLng);
                                mMoveMarker.setPositionWithInfoWindow(finalLatLng);
                            }
                        });
                        try {
                            // Steps per segment are about the segment length divided by DISTANCE.
                            // A segment 0.001 degrees long takes 200 steps, about 2 s at 10 ms
                            // each, plus posting time.
                            Thread.sleep(TIME_INTERVAL);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            };
        }.start();
    }
    //os=6或7
    private void init_gps() {
        // initMap_gps and drawPolyLine_gps read the first point.
        if (gpsLatLngs.length == 0) {
            return;
        }
        initMap_gps();
        drawPolyLine_gps();
        // Created after drawPolyLine_gps so that mMoveMarker exists before any post from
        // moveLooper_gps can run.
        mHandler_gps = new Handler(getMainLooper());
        moveLooper_gps();
    }

    /**
     * Same as initMap but centred on gpsLatLngs[0]; returns early and leaves mBaiduMap null when
     * the view or map is missing.
     */
    private void initMap_gps() {

        mMapView = findViewById(R.id.mapview);
        if (mMapView == null) {
            return;
        }
        mBaiduMap = mMapView.getMap();
        if (mBaiduMap == null) {
            return;
        }

        // 设置缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(gpsLatLngs[0].latitude, gpsLatLngs[0].longitude), 15);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        mMapView.setPadding(30,10,10,10);
    }

    /**
     * Same overlays as drawPolyLine, built from a copy of gpsLatLngs.
     */
    private void drawPolyLine_gps() {
        List<LatLng> listPoints = new ArrayList<>(Arrays.asList(gpsLatLngs));

        PolylineOptions ooPolyline = new PolylineOptions().points(listPoints).width(20)
                .customTexture(mGreenTexture).dottedLine(true);
        mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);

        // 添加车的覆盖物
        MarkerOptions ooMarker = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(mBitmapCar)
                .position(listPoints.get(0)).rotate((float) getAngle(0));
        mMoveMarker = (Marker) mBaiduMap.addOverlay(ooMarker);
        //添加起点图标
        BitmapDescriptor mStartPointBitMap = BitmapDescriptorFactory.fromResource(R.mipmap.startpoint);
        MarkerOptions ooMarker1 = new MarkerOptions().position(listPoints.get(0))
                .icon(mStartPointBitMap);
        mBaiduMap.addOverlay(ooMarker1);
        //添加终点图标
        BitmapDescriptor mEndPointBitMap = BitmapDescriptorFactory.fromResource(R.mipmap.endpoint);
        MarkerOptions ooMarker2 = new MarkerOptions().position(listPoints.get(listPoints.size() - 1))
                .icon(mEndPointBitMap);
        mBaiduMap.addOverlay(ooMarker2);
    }


    /**
     * Same stepping as moveLooper, plus a time and a speed label at each segment start, taken from
     * bean entry i to match gpsLatLngs[i].
     */
    public void moveLooper_gps() {

        new Thread() {

            public void run() {

                for (int i = 0; !isDestroyed() && i < gpsLatLngs.length - 1; i++) {

                    final LatLng startPoint = gpsLatLngs[i];
                    final LatLng endPoint = gpsLatLngs[i+1];

                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                            startPoint, 15);
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                    mMapView.setPadding(30,10,10,10);

                    // The previous segment's labels are removed first, so at most one time label
                    // and one speed label are on the map.
                    if(mTimeText != null){
                        mTimeText.remove();
                    }
                    if(mSpeedText != null){
                        mSpeedText.remove();
                    }
                    // Both label texts come from entry i of the os 6 device list; each is a fixed
                    // prefix plus the field value, and the speed label also gets a unit suffix.
                    if(os == 6){
                        //加载地图上显示的文字标注
                        OverlayOptions timeTextOptions = new TextOptions()
                                .text("时间"+beanGpsDeviceTrace.getDevices().get(i).getPt()) //文字内容
                                .bgColor(0xAAFFFF00) //背景色
                                .fontSize(35) //字号
                                .fontColor(0xFFFF00FF) //文字颜色
                                .align(1, 16)
                                .rotate(0) //旋转角度
                                .position(startPoint);

                        mTimeText = mBaiduMap.addOverlay(timeTextOptions);

                        //加载地图上显示的文字标注
                        OverlayOptions speedTextOptions = new TextOptions()
                                .text("速度"+beanGpsDeviceTrace.getDevices().get(i).getS()+"km/h") //文字内容
                                .bgColor(0xAAFFFF00) //背景色
                                .fontSize(35) //字号
                                .fontColor(0xFFFF00FF) //文字颜色
                                .align(2, 16)
                                .rotate(0) //旋转角度
                                .position(startPoint);

                        mSpeedText = mBaiduMap.addOverlay(speedTextOptions);
                    } else if(os == 7){
                        // 加8小时时区偏移
                        String spt = convert2String(convert2long(beanYunGpsDeviceTrace.getList().get(i).getTime(),"yyyy-MM-dd HH:mm:ss")+28800000,"yyyy-MM-dd HH:mm:ss");

                        //加载地图上显示的文字标注
                        OverlayOptions timeTextOptions = new TextOptions()
                                .text("时间"+spt) //文字内容
                                .bgColor(0xAAFFFF00) //背景色
                                .fontSize(35) //字号
                                .fontColor(0xFFFF00FF) //文字颜色
                                .align(1, 16)
                                .rotate(0) //旋转角度
                                .position(startPoint);

                        mTimeText = mBaiduMap.addOverlay(timeTextOptions);

                        //加载地图上显示的文字标注
                        OverlayOptions speedTextOptions = new TextOptions()
                                .text("速度"+beanYunGpsDeviceTrace.getList().get(i).getSpeed()+"km/h") //文字内容
                                .bgColor(0xAAFFFF00) //背景色
                                .fontSize(35) //字号
                                .fontColor(0xFFFF00FF) //文字颜色
                                .align(2, 16)
                                .rotate(0) //旋转角度
                                .position(startPoint);

                        mSpeedText = mBaiduMap.addOverlay(speedTextOptions);
                    }
                    // As in moveLooper, the jump to the segment start happens on this thread, and
                    // only the rotation is posted.
                    mMoveMarker.setPosition(startPoint);
                    mHandler_gps.post(new Runnable() {

                        @Override
                        public void run() {
                            if (mMapView == null) {
                                return;
                            }
                            mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                        }
                    });
                    double slope = getSlope(startPoint, endPoint);
                    // 是不是正向的标示（向上设为正向）
                    boolean isYReverse = (startPoint.latitude > endPoint.latitude);
                    boolean isXReverse = (startPoint.longitude > endPoint.longitude);
                    double intercept = getInterception(slope, startPoint);
                    double xMoveDistance = isXReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                    double yMoveDistance = isYReverse ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);

                    for (double j = startPoint.latitude, k = startPoint.longitude; !isDestroyed() && !((j > endPoint.latitude) ^ isYReverse)
                            && !((k > endPoint.longitude) ^ isXReverse); ) {

                        LatLng tempPoint;
                        if (slope == Double.MAX_VALUE) {
                            tempPoint = new LatLng(j, k);
                            j = j - yMoveDistance;
                        } else if (slope == 0) {
                            tempPoint = new LatLng(j, k - xMoveDistance);
                            k = k - xMoveDistance;
                        } else {
                            tempPoint = new LatLng(j, (j - intercept) / slope);
                            j = j - yMoveDistance;
                        }
                        if (tempPoint.latitude == 0 && tempPoint.longitude == 0) {
                            continue;
                        }
                        final LatLng finalLatLng = tempPoint;
                        mHandler_gps.post(new Runnable() {

                            @Override
                            public void run() {
                                if (mMapView == null) {
                                    return;
                                }
                                mMoveMarker.setPosition(finalLatLng);
                                mMoveMarker.setPositionWithInfoWindow(finalLatLng);
                            }
                        });
                        try {
                            Thread.sleep(TIME_INTERVAL);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            };
        }.start();
    }

    /**
     * The demo route is fixed and not empty, so no point-count check is needed before drawing.
     */
    private void init_example() {
        initMap_example();
        drawPolyLine_example();
        mHandler_example = new Handler(getMainLooper());
        moveLooper_example();
    }

    /**
     * Uses a fixed centre and zoom 18 instead of the first route point.
     */
    private void initMap_example() {

        mMapView = findViewById(R.id.mapview);
        if (mMapView == null) {
            return;
        }
        mBaiduMap = mMapView.getMap();
        if (mBaiduMap == null) {
            return;
        }

        // 设置缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(23.112223, 113.331084), 18);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        mMapView.setPadding(30,10,10,10);
    }

    /**
     * Appends the first point so the drawn line closes into a loop. moveLooper_example walks
     * latlngs itself, not this closed list.
     */
    private void drawPolyLine_example() {
        List<LatLng> listPoints = new ArrayList<>(Arrays.asList(latlngs));
        listPoints.add(latlngs[0]);

        PolylineOptions ooPolyline = new PolylineOptions().points(listPoints).width(20)
                .customTexture(mGreenTexture).dottedLine(true);
        mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);

        // 添加车的覆盖物
        MarkerOptions ooMarker = new MarkerOptions().flat(true).anchor(0.5f, 0.5f).icon(mBitmapCar)
                .position(listPoints.get(0)).rotate((float) getAngle(0));
        // No start or end markers are added for the demo route, only the car.
        mMoveMarker = (Marker) mBaiduMap.addOverlay(ooMarker);
    }


    /**
     * Walks latlngs segment by segment like the other loopers, but never recentres the map, and
     * its outer loop starts again from point 0 after each pass.
     */
    public void moveLooper_example() {

        new Thread() {

            public void run() {

                // Replays the demo route until the screen is destroyed.
                while (!isDestroyed()) {

                    // The last segment walked is point 15 to 16; the next pass jumps the marker
                    // straight back to point 0.
                    for (int i = 0; !isDestroyed() && i < latlngs.length - 1; i++) {
                        final LatLng startPoint = latlngs[i];
                        final LatLng endPoint = latlngs[i+1];

                        mMoveMarker.setPosition(startPoint);
                        mHandler_example.post(new Runnable() {

                            @Override
                            public void run() {
                                if (mMapView == null) {
                                    return;
                                }
                                mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                            }
                        });
                        double slope = getSlope(startPoint, endPoint);
                        // 是不是正向的标示（向上设为正向）
                        boolean isYReverse = (startPoint.latitude > endPoint.latitude);
                        boolean isXReverse = (startPoint.longitude > endPoint.longitude);
                        double intercept = getInterception(slope, startPoint);
                        double xMoveDistance = isXReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                        double yMoveDistance = isYReverse ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);

                        for (double j = startPoint.latitude, k = startPoint.longitude; !isDestroyed() && !((j > endPoint.latitude) ^ isYReverse)
                                && !((k > endPoint.longitude) ^ isXReverse); ) {

                            LatLng tempPoint;
                            if (slope == Double.MAX_VALUE) {
                                tempPoint = new LatLng(j, k);
                                j = j - yMoveDistance;
                            } else if (slope == 0) {
                                tempPoint = new LatLng(j, k - xMoveDistance);
                                k = k - xMoveDistance;
                            } else {
                                tempPoint = new LatLng(j, (j - intercept) / slope);
                                j = j - yMoveDistance;
                            }
                            if (tempPoint.latitude == 0 && tempPoint.longitude == 0) {
                                continue;
                            }
                            final LatLng finalLatLng = tempPoint;
                            mHandler_example.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (mMapView == null) {
                                        return;
                                    }
                                    mMoveMarker.setPosition(finalLatLng);
                                    mMoveMarker.setPositionWithInfoWindow(finalLatLng);
                                }
                            });
                            try {
                                Thread.sleep(TIME_INTERVAL);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            };
        }.start();
    }


    /**
     * Returns milliseconds since the epoch, read in the default time zone. Any exception,
     * including a null date or a bad pattern, is printed and yields 0.
     */
    public static long convert2long(String date, String sf) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(sf);
            return sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Zero or negative times give an empty string; positive values are formatted with the given
     * pattern in the default time zone.
     */
    public static String convert2String(long time,String format){
        if(time>0){
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            Date date=new Date(time);
            return  formatter.format(date);
        }
        return "";
    }
}

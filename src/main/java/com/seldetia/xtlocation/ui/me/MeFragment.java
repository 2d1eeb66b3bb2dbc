/*
 * Account tab that shows the user's profile, the status of two paid products, a switch controlling
 * whether carers may see the user's location, and entries to other screens. Profile data arrives
 * through UserInfoViewModel's LiveData, while product status and the switch value come from
 * MyApplication and are reapplied in every onResume. The GPS purchase button loads a web page into
 * a container on this screen; the page reaches back through a JavaScript bridge to read the client
 * IP or close itself. Closing goes through a 100 ms timer that destroys the page and hides the
 * container. The page, its container and the profile are held in static fields, shared by every
 * instance.
 */
package com.seldetia.xtlocation.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetia.xtlocation.MyApplication;
import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseFragment;
import com.seldetia.xtlocation.bean.BaseBean;
import com.seldetia.xtlocation.bean.BeanUserInfo;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.ui.home.AlertActivity;
import com.seldetia.xtlocation.ui.home.MessageActivity;
import com.seldetia.xtlocation.ui.home.UnlockActivity;
import com.seldetia.xtlocation.ui.user.UserInfoActivity;
import com.seldetia.xtlocation.ui.user.UserInfoViewModel;
import com.seldetia.xtlocation.util.AppUtil;
import com.seldetia.xtlocation.util.HTML5WebView;
import com.seldetia.xtlocation.util.NetworkIp;
import com.seldetia.xtlocation.util.ShareNetUtils;
import com.seldetia.xtlocation.util.UrlUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MeFragment extends BaseFragment {
    /**
     * Set by the profile observer in onResume; clickInfo does nothing until this is non-null.
     */
    public static BeanUserInfo.DataBean.UserInfoBean userInfoBean;
    private UserInfoViewModel userInfoViewModel;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_care_status)
    TextView tv_care_status;
    @BindView(R.id.tv_find_status)
    TextView tv_find_status;
    @BindView(R.id.btn_care_buy)
    ImageView btn_care_buy;
    @BindView(R.id.btn_find_buy)
    ImageView btn_find_buy;
    @BindView(R.id.iv_care_switch)
    ImageView iv_care_switch;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.btn_gps_buy)
    ImageView btn_gps_buy;
    @BindView(R.id.rl_gpsbuy)
    RelativeLayout rl_gpsbuy;
    private static final String TAG = "MeFragment";
    /**
     * Static, so a page built by one fragment instance is the one loadWebView and the timer later
     * destroy.
     */
    private static HTML5WebView mWebView;
    public static String clientIp;
    private static String webviewUrl;
    /**
     * PAY_TYPE carries TYPE_FIND (1) or TYPE_CARE (2) to UnlockActivity to say which product is
     * being bought.
     */
    public static final int TYPE_FIND = 1;
    public static final int TYPE_CARE = 2;
    public static final String PAY_TYPE = "pay_type";
    @BindView(R.id.frameLayout_loading_html5)
    FrameLayout frameLayout_loading_html5;
    public static FrameLayout mFrameLayoutLoadingHtml5;
    /**
     * One-shot 100 ms timer. Its onFinish runs on the thread that created the timer (this
     * fragment's), not the JavaScript bridge thread that calls closePage, so the WebView is
     * destroyed and the container hidden there.
     */
    private CountDownTimer timer = new CountDownTimer(100, 100) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mWebView.destroy();
            mFrameLayoutLoadingHtml5.setVisibility(View.GONE);
        }
    };

    //传递的格式为“YYYY-MM-DD”
    public int differentDaysByString(String date1, String date2) {
        // Subtracts epoch milliseconds and divides by 86,400,000, truncating toward zero. Dates 30
        // days apart give 30, an earlier date2 gives a negative count, and an unparseable string
        // is logged and yields 0.
        int days = 0;
        try {
            days = (int) ((parseDate(date2).getTime() - parseDate(date1).getTime()) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    //将String转换为Date
    public Date parseDate(String date) throws ParseException {
        // 注意format的格式要与日期String的格式相匹配
        if (date.isEmpty()) {
            return null;
        } else {
            // The pattern must match the strings passed in, such as the "now" value built in
            // onResume with the same pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.parse(date);
        }
    }


    /**
     * Its public methods are exposed to the page as the JavaScript object "android" and are called
     * off the main thread.
     */
    private final class JavascriptPlugin {
        @JavascriptInterface
        public String getClientIp() {
            // Copies the IP last stored in NetworkIp into the static clientIp and returns it to
            // the page.
            clientIp = NetworkIp.networkIp;
            Log.e(TAG, "h5请求获取本机ip地址：" + clientIp);
            return clientIp;
        }

        //关闭界面
        @JavascriptInterface
        public void closePage() {
            // Starts the timer instead of touching views here, because this call comes in on the
            // bridge thread.
            timer.start();
        }

    }

private void loadWebView() {
    // Each call rebuilds the page from this fixed URL, so a second tap reloads it from the start.
    webviewUrl = "https://goods.example/gpsdevice/goodsDetail.html";
    mFrameLayoutLoadingHtml5 = frameLayout_loading_html5;
    // An earlier page is destroyed and taken out of the container before the new one is built.
    if (mWebView != null) {
        mWebView.destroy();
    }
    mFrameLayoutLoadingHtml5.removeAllViews();
    mWebView = new HTML5WebView(requireContext());
    // 透明背景
    mWebView.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
    // Must be registered before loadUrl so the page's scripts can find "android" when they run.
    mWebView.addJavascriptInterface(new JavascriptPlugin(), "android");
    //拦截微信支付链接，交给系统打开
    mWebView.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs with this WeChat pay prefix go to the system as ACTION_VIEW intents, and
            // returning true stops the WebView from loading them. Every other URL gets the default
            // handling.
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                requireContext().startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    });
    mWebView.loadUrl(webviewUrl);
    // The container now holds only this page view. closePage is what removes it from sight.
    mFrameLayoutLoadingHtml5.addView(mWebView.getLayout());
    mFrameLayoutLoadingHtml5.setVisibility(View.VISIBLE);

}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_me, container,false);
        ButterKnife.bind(MeFragment.this, view);
        // getClientIp later returns the static NetworkIp.networkIp.
        new NetworkIp();
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        // The GPS purchase row appears only while MyApplication.isDeviceAdShow is true.
        if (MyApplication.isDeviceAdShow) {
            rl_gpsbuy.setVisibility(View.VISIBLE);
        } else {
            rl_gpsbuy.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only "0" and "1" change the icon. Any other value leaves the icon as it was.
        if (TextUtils.equals(MyApplication.careSwitch, "0")) {
            iv_care_switch.setImageResource(R.mipmap.off);
        } else if (TextUtils.equals(MyApplication.careSwitch, "1")) {
            iv_care_switch.setImageResource(R.mipmap.on);
        }
        // getUserInfo starts the request, and the observer below receives the result. onChanged
        // stores the profile statically and fills in the name, phone and avatar.
        userInfoViewModel.getUserInfo();
        userInfoViewModel.userInfoBeanMutableLiveData.observe(getViewLifecycleOwner(), new Observer<BeanUserInfo.DataBean>() {
            @Override
            public void onChanged(BeanUserInfo.DataBean dataBean) {
                userInfoBean = dataBean.getUserInfo();
                tv_name.setText(dataBean.getUserInfo().getName());
                tv_phone.setText(dataBean.getUserInfo().getPhone());
                iv_head.setImageResource(AppUtil.getImageRes(dataBean.getUserInfo().getImgCode()));
            }
        });
        // Today's date in yyyy-MM-dd, so differentDaysByString counts whole days from today to
        // each end date.
        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // For every VIP1 entry, an end date more than 18250 days ahead gets the fixed status text
        // with the button made invisible. Nearer dates show the date itself with the renew image.
        // If several VIP1 entries exist, the last one wins.
        if (MyApplication.hadByCare()) {
            for (BeanUserInfo.DataBean.AuthoryListBean authoryListBean : MyApplication.userInfoBean.getAuthoryList()) {
                String code = authoryListBean.getProduct();
                if (code.equals("VIP1")) {
                    String endTime = authoryListBean.getEndTime();
                    int day = differentDaysByString(now, endTime);
                    Log.e(TAG, "关心家人vip到期时间还有" + day + "天");
                    if (day > 18250) {
                        tv_care_status.setText("终身会员");
                        btn_care_buy.setVisibility(View.INVISIBLE);
                    } else {
                        tv_care_status.setText(endTime);
                        btn_care_buy.setVisibility(View.VISIBLE);
                        btn_care_buy.setImageResource(R.mipmap.renew);
                    }
                }
            }
        } else {
            // With no purchase, isCareFree picks between the free status with no button and the
            // locked status with the buy image.
            if (MyApplication.isCareFree()) {
                tv_care_status.setText("免费");
                btn_care_buy.setVisibility(View.GONE);
            } else {
                tv_care_status.setText("未解锁");
                btn_care_buy.setVisibility(View.VISIBLE);
                btn_care_buy.setImageResource(R.mipmap.buy);
            }
        }

        // Same rules as the care block above, applied to VIP2 entries and the find row.
        if (MyApplication.hadByFind()) {
            for (BeanUserInfo.DataBean.AuthoryListBean authoryListBean : MyApplication.userInfoBean.getAuthoryList()) {
                String code = authoryListBean.getProduct();
                if (code.equals("VIP2")) {
                    String endTime = authoryListBean.getEndTime();
                    int day = differentDaysByString(now, endTime);
                    Log.e(TAG, "紧急找人vip到期时间还有" + day + "天");
                    if (day > 18250) {
                        tv_find_status.setText("终身会员");
                        btn_find_buy.setVisibility(View.INVISIBLE);
                    } else {
                        tv_find_status.setText(endTime);
                        btn_find_buy.setVisibility(View.VISIBLE);
                        btn_find_buy.setImageResource(R.mipmap.renew);
                    }
                }
            }
        } else {
            if (MyApplication.isFindFree()) {
                tv_find_status.setText("免费");
                btn_find_buy.setVisibility(View.GONE);
            } else {
                tv_find_status.setText("未解锁");
                btn_find_buy.setVisibility(View.VISIBLE);
                btn_find_buy.setImageResource(R.mipmap.buy);
            }
        }

    }

    @OnClick(R.id.btn_care_buy)
    public void clickCare() {
        Intent intent = new Intent(requireContext(), UnlockActivity.class);
        // TYPE_CARE (2) tells UnlockActivity the care product is being bought.
        intent.putExtra(PAY_TYPE, TYPE_CARE);
        startActivity(intent);
    }

    @OnClick(R.id.btn_find_buy)
    public void clickFind() {
        Intent intent = new Intent(requireContext(), UnlockActivity.class);
        // TYPE_FIND (1) selects the find product.
        intent.putExtra(PAY_TYPE, TYPE_FIND);
        startActivity(intent);
    }

    @OnClick(R.id.btn_gps_buy)
    public void clickGpsBuy() {
        loadWebView();
    }

    @OnClick(R.id.tv_permission)
    public void clickPermission() {

        // Flips MyApplication.careSwitch between "0" and "1", sends the new value, and updates the
        // icon at once without waiting for the reply. Values other than "0" or "1" make the tap do
        // nothing.
        if (TextUtils.equals(MyApplication.careSwitch, "0")) {
            MyApplication.careSwitch = "1";
            updateUserInfo("1");
            iv_care_switch.setImageResource(R.mipmap.on);
            AppUtil.toast("您已设置开启，关心的人可以查看您的定位、轨迹等信息");
        } else if (TextUtils.equals(MyApplication.careSwitch, "1")) {
            MyApplication.careSwitch = "0";
            updateUserInfo("0");
            iv_care_switch.setImageResource(R.mipmap.off);
            AppUtil.toast("您已设置关闭，关心的人将无法查看您的定位、轨迹等信息");
        }
    }

    @OnClick(R.id.tv_urgency_man)
    public void clickUrgencyMan() {
        startActivity(new Intent(requireContext(), AlertActivity.class));
    }

    @OnClick(R.id.tv_teach)
    public void clickTeach() {
        startActivity(new Intent(requireContext(), UserGuideActivity.class));
    }

    @OnClick(R.id.tv_service)
    public void clickService() {
        startActivity(new Intent(requireContext(), CustomerActivity.class));
    }

    @OnClick(R.id.tv_share)
    public void clickShare() {
        ShareNetUtils.shareAPP(requireContext());
    }

    @OnClick(R.id.iv_noti)
    public void clickNoti() {
        startActivity(new Intent(requireContext(), MessageActivity.class));
    }

    @OnClick(R.id.iv_setting)
    public void clickIvSetting() {
        startActivity(new Intent(requireContext(), SettingActivity.class));
    }

    @OnClick(R.id.tv_setting)
    public void clickSetting() {
        startActivity(new Intent(requireContext(), SettingActivity.class));
    }

    @OnClick(R.id.ll_info)
    public void clickInfo() {
        // Nothing opens until the profile observer has delivered data at least once.
        if (userInfoBean != null) {
            Intent intent = new Intent(requireContext(), UserInfoActivity.class);
            intent.putExtra("userinfo", userInfoBean);
            startActivity(intent);
        }
    }

    /*
        设置用户信息
     */
    public void updateUserInfo(String canCheck) {
        // Posts canCheck as the only field. A reply code of 0 passes silently, any other code
        // shows the server's message, and a network failure shows a generic toast. Neither
        // callback changes careSwitch or the icon.
        Map<String, Object> map = new HashMap<>();
        map.put("canCheck", canCheck);
        HttpHelper.getInstance().sendPost(MyApplication.getContext(), UrlUtil.updateUserInfo, map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BaseBean bean = (BaseBean) obj;
                if (bean.getCode() != 0) {
                    AppUtil.toast(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                AppUtil.toast("网络链接失败，请稍后重试");
            }
        }, BaseBean.class);
    }

}

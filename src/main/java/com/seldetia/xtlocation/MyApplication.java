package com.seldetia.xtlocation;

import android.app.Application;
import android.content.Context;

import com.seldetia.xtlocation.bean.BeanUserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide state. The start (MainActivity) fills the server's settings and the user's info before
 * the Me tab is shown.
 */
public class MyApplication extends Application {
    private static Context context;
    public static IWXAPI api;
    public static BeanUserInfo.DataBean userInfoBean;
    /** The user's canCheck: "1" lets cared-for people see this user's location, "0" does not. */
    public static String careSwitch;
    public static boolean isDeviceAdShow;
    /** The server's isVipFree group: product to "1" (free) or "0". */
    public static Map<?, ?> vipFree = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        api.registerApp(getString(R.string.wx_app_id));
    }

    public static Context getContext() {
        return context;
    }

    /** VIP1 is the care service, VIP2 the find service. */
    public static boolean hadByCare() {
        return had("VIP1");
    }

    public static boolean hadByFind() {
        return had("VIP2");
    }

    private static boolean had(String product) {
        if (userInfoBean == null || userInfoBean.getAuthoryList() == null) {
            return false;
        }
        for (BeanUserInfo.DataBean.AuthoryListBean authoryListBean : userInfoBean.getAuthoryList()) {
            if (product.equals(authoryListBean.getProduct())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCareFree() {
        return "1".equals(vipFree.get("VIP1"));
    }

    public static boolean isFindFree() {
        return "1".equals(vipFree.get("VIP2"));
    }
}

/*
 * Decides where the app starts. With no stored user_token it hands over to LoginActivity and
 * closes itself. Otherwise it sends three posts at once: the ad setting, the isVipFree group and
 * the user info. Each successful answer is written into MyApplication's static fields. Every
 * answer, whether success, error code or failure, lowers pending by one, and only the last one to
 * arrive puts MeFragment in place.
 */
package com.seldetia.xtlocation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.seldetia.xtlocation.base.BaseActivity;
import com.seldetia.xtlocation.bean.BaseBean;
import com.seldetia.xtlocation.bean.BeanData;
import com.seldetia.xtlocation.bean.BeanUserInfo;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.ui.me.MeFragment;
import com.seldetia.xtlocation.ui.user.LoginActivity;
import com.seldetia.xtlocation.ui.user.UserInfoViewModel;
import com.seldetia.xtlocation.util.SPUtil;
import com.seldetia.xtlocation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The start: login without a stored token, else the server's settings and the user's info, then
 * the Me tab.
 */
public class MainActivity extends BaseActivity {
    /**
     * One count per start request below. It must equal the number of Loaded callbacks created in
     * onCreate: fewer and MeFragment appears before every answer is in, more and it never appears.
     */
    private int pending = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty token both count as logged out. Finishing stops Back from returning to
        // this blank screen, and the return skips the start requests.
        if (TextUtils.isEmpty(SPUtil.getString(this, "user_token"))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        Map<String, Object> key = new HashMap<>();
        key.put("key", "isDeviceAdShow");
        HttpHelper.getInstance().sendPost(this, UrlUtil.isDeviceAdShow, key, new Loaded() {
            @Override
            void take(BaseBean bean) {
                // Only the exact string "1" turns ads on. Any other data, including null, leaves
                // isDeviceAdShow false.
                MyApplication.isDeviceAdShow = "1".equals(((BeanData) bean).getData());
            }
        }, BeanData.class);
        Map<String, Object> group = new HashMap<>();
        group.put("group", "isVipFree");
        HttpHelper.getInstance().sendPost(this, UrlUtil.isVipFree, group, new Loaded() {
            @Override
            void take(BaseBean bean) {
                MyApplication.vipFree = (Map<?, ?>) ((BeanData) bean).getData();
            }
        }, BeanData.class);
        HttpHelper.getInstance().sendPost(this, UrlUtil.getUserInfo, new HashMap<String, Object>(), new Loaded() {
            @Override
            void take(BaseBean bean) {
                UserInfoViewModel.keep(((BeanUserInfo) bean).getData());
            }
        }, BeanUserInfo.class);
    }

    /** Shows the Me tab once every start request has answered, whatever the answer. */
    private abstract class Loaded implements HttpHelper.HttpCallBack {
        abstract void take(BaseBean bean);

        @Override
        public void onSuccess(Object obj) {
            // A non-zero code skips take, so the MyApplication value it would have set keeps
            // whatever it held before. The count still goes down.
            if (((BaseBean) obj).getCode() == 0) {
                take((BaseBean) obj);
            }
            shown();
        }

        @Override
        public void onFail(String msg) {
            shown();
        }
    }

    private void shown() {
        // The decrement comes first, so with pending at 3 the third answer brings it to 0 and the
        // tab is shown. If the activity is already finishing, nothing is added.
        if (--pending == 0 && !isFinishing()) {
            // The answers arrive asynchronously and can come after the activity saved its state; a
            // plain commit would throw then.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MeFragment()).commitAllowingStateLoss();
        }
    }
}

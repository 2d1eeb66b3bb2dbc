/*
 * Shows the settings screen and routes taps on its rows to other screens, to a cancel-account
 * dialog or to logout. clickView dispatches on the tapped view's id. Logout posts to the server,
 * and only a success code clears the stored token and restarts at the login screen in a fresh
 * task.
 */
package com.seldetia.xtlocation.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;
import com.seldetia.xtlocation.bean.BaseBean;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.ui.user.CancelUserFragment;
import com.seldetia.xtlocation.ui.user.LoginActivity;
import com.seldetia.xtlocation.ui.user.UserAgreeActivity;
import com.seldetia.xtlocation.ui.user.UserInfoActivity;
import com.seldetia.xtlocation.ui.user.UserPayAgreeActivity;
import com.seldetia.xtlocation.ui.user.UserXyAcitivity;
import com.seldetia.xtlocation.util.SPUtil;
import com.seldetia.xtlocation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面，退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setCenterTitle("设置");
    }

    /**
     * Any id not listed falls through the switch and does nothing.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_userinfo:
                // userInfoBean is a static on MeFragment. While it is null the tap does nothing,
                // so the info screen never opens without data to pass in the intent.
                if (MeFragment.userInfoBean != null) {//用户信息界面
                    Intent intent = new Intent(this, UserInfoActivity.class);
                    intent.putExtra("userinfo", MeFragment.userInfoBean);
                    startActivity(intent);
                }

                break;
            case R.id.rl_privacy://隐私政策界面
                startActivity(new Intent(this, UserAgreeActivity.class));
                break;
            case R.id.rl_about://关于界面
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.iv_logout://退出
                logout();
                break;
            case R.id.rl_account_cancel:
                // Each tap creates a new dialog instance; the tag is the name the fragment manager
                // files it under.
                new CancelUserFragment().show(getSupportFragmentManager(), "CancelUserFragment");
                break;
            case R.id.rl_agreement://用户协议界面
                startActivity(new Intent(this, UserXyAcitivity.class));
                break;
            case R.id.rl_pay_agreement://支付协议界面
                startActivity(new Intent(this, UserPayAgreeActivity.class));
                break;
        }
    }


    private void logout() {
        // The loading indicator is hidden in both callbacks, so every outcome of the request
        // dismisses it.
        showLoading("正在退出");
        Map<String, String> params = new HashMap<>();
        HttpHelper.getInstance().sendPost(this, UrlUtil.logout, params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                // The cast relies on BaseBean.class being passed as the last argument to sendPost.
                BaseBean baseBean = (BaseBean) obj;
                int code = baseBean.getCode();
                // Only code 0 counts as success. Any other code shows the server's message and
                // leaves the stored token unchanged.
                if (code == 0) {
                    toast("退出成功");
                    SPUtil.put(SettingActivity.this, "user_token", "");
                    // Login replaces the whole task, so back from it cannot return to the
                    // logged-in screens.
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(String errormsg) {
                hideLoading();
                // Reached when the request itself fails, as opposed to the server answering with a
                // non-zero code.
                toast("网络链接失败，请稍后重试");
            }
        }, BaseBean.class);
    }
}

/*
 * Phone-and-code login. The code button checks that a phone was entered, locks itself for a
 * 60-second countdown, and asks sendAuthCode to send a code. The login button needs the agreement
 * box ticked and both fields filled. It then posts phone and code, stores the token from the
 * answer, and opens MainActivity, which now finds the token and loads the app. Failures show the
 * server's msg or a fixed network message.
 */
package com.seldetia.xtlocation.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetia.xtlocation.MainActivity;
import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;
import com.seldetia.xtlocation.bean.BaseBean;
import com.seldetia.xtlocation.bean.BeanData;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.util.SPUtil;
import com.seldetia.xtlocation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面: a phone number and the code the server sends to it.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code_count)
    TextView tv_code_count;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    /** Counts down a minute after a code is sent; the code can be asked again when it ends. */
    private final CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are turned into whole seconds by integer division, so
            // 59999 ms left shows "59秒".
            tv_code_count.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Only the end of the countdown enables the button again.
            tv_code_count.setEnabled(true);
            tv_code_count.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setCenterTitle("登录");
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped so its ticks no longer write to this screen's views after it is
        // destroyed.
        codeTimer.cancel();
    }

    public void clickView(View view) {
        // The phone is read once, trimmed, and used by both buttons.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code_count://获取验证码
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    break;
                }
                // The button is disabled and the countdown started before the request. The lock
                // holds for the full minute even if sending fails.
                tv_code_count.setEnabled(false);
                codeTimer.start();
                Map<String, Object> codeParams = new HashMap<>();
                codeParams.put("phone", phone);
                HttpHelper.getInstance().sendPost(this, UrlUtil.sendAuthCode, codeParams, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        BaseBean bean = (BaseBean) obj;
                        toast(bean.getCode() == 0 ? "验证码已发送" : bean.getMsg());
                    }

                    @Override
                    public void onFail(String msg) {
                        toast("网络链接失败，请稍后重试");
                    }
                }, BaseBean.class);
                break;
            case R.id.btn_login://登录
                String code = et_code.getText().toString().trim();
                // The agreement is checked before the fields, so an unticked box is reported
                // first.
                if (!cb_agreement.isChecked()) {
                    toast("请先阅读并同意用户协议和隐私政策");
                } else if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    toast("请输入手机号和验证码");
                } else {
                    login(phone, code);
                }
                break;
        }
    }

    private void login(String phone, String code) {
        // Both callbacks close this dialog, whatever the outcome.
        showLoading("正在登录");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        HttpHelper.getInstance().sendPost(this, UrlUtil.login, params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                BeanData bean = (BeanData) obj;
                if (bean.getCode() == 0) {
                    // The answer's data must be a map with a "token" entry. HttpHelper sends the
                    // stored value as token on every later request.
                    SPUtil.put(LoginActivity.this, "user_token", ((Map<?, ?>) bean.getData()).get("token"));
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Closing login means Back from MainActivity does not return here.
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                toast("网络链接失败，请稍后重试");
            }
        }, BeanData.class);
    }
}

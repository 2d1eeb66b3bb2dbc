/*
 * Receives WeChat SDK callbacks after a login or share request, shows a toast for the outcome and
 * closes itself. Both onCreate and onNewIntent hand the intent to the shared MyApplication.api,
 * whose handleIntent dispatches to onReq or onResp here.
 */
package com.seldetia.xtlocation.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.seldetia.xtlocation.MyApplication;
import com.seldetia.xtlocation.base.BaseActivity;
import com.seldetia.xtlocation.util.AppUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    /**
     * Only this type is checked against resp.getType(); any other type takes the login branch.
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest delivery when this activity instance is reused.
        setIntent(intent);
        MyApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG,"错误码 : " + resp.errCode);
        // Denial and cancellation share one branch; codes not listed below close the activity
        // without a toast.
        switch (resp.errCode) {
            case ErrCode.ERR_AUTH_DENIED://用户拒绝 -4
            case ErrCode.ERR_USER_CANCEL://用户取消 -2
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    AppUtil.toast("微信分享失败");//分享返回
                } else {
                    AppUtil.toast("登录失败");//登录返回
                    finish();
                }
                finish();
                break;
            // Success shows a toast only for a share; a successful login closes silently.
            case ErrCode.ERR_OK://用户同意
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    AppUtil.toast("微信分享成功");//分享返回
                    finish();
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}

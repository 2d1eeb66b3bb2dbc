/*
 * A confirm dialog for deleting the account. OK posts cancelUser with no fields besides the token
 * that HttpHelper adds. On code 0 it clears the stored token and restarts the app at
 * LoginActivity. On any other code it shows the server's msg.
 */
package com.seldetia.xtlocation.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.bean.BaseBean;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.util.AppUtil;
import com.seldetia.xtlocation.util.SPUtil;
import com.seldetia.xtlocation.util.UrlUtil;

import java.util.HashMap;

/**
 * 注销账号确认框
 */
public class CancelUserFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel_user, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void clickCancel() {
        dismiss();
    }

    public void clickOK() {
        // The context is taken before the request, because the callback runs later. requireContext
        // throws if the dialog is not attached at tap time.
        final Context context = requireContext();
        HttpHelper.getInstance().sendPost(context, UrlUtil.cancelUser, new HashMap<String, Object>(), new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BaseBean bean = (BaseBean) obj;
                if (bean.getCode() == 0) {
                    // With an empty token, MainActivity sends the user to login on the next launch
                    // as well.
                    SPUtil.put(context, "user_token", "");
                    // Clearing the task removes every screen of the deleted account, so Back
                    // cannot return to them.
                    context.startActivity(new Intent(context, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    // This allows a dismiss after the host saved its state, which an answer
                    // arriving late can hit.
                    dismissAllowingStateLoss();
                } else {
                    AppUtil.toast(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                // The failure text from HttpHelper is replaced by a fixed network message.
                AppUtil.toast("网络链接失败，请稍后重试");
            }
        }, BaseBean.class);
    }
}

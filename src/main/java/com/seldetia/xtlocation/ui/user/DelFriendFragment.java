/*
 * A confirm dialog that stops caring for a person. Its arguments must hold "name", shown in the
 * question, and "id", the relation posted to carePeopleDel. On code 0 it closes itself and the
 * host activity; on any other code it shows the server's msg.
 */
package com.seldetia.xtlocation.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.bean.BaseBean;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.util.AppUtil;
import com.seldetia.xtlocation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除关心的人确认框. Its arguments are FriendDetailActivity's extras: name and the care relation id.
 */
public class DelFriendFragment extends DialogFragment {
    @BindView(R.id.tv_info)
    TextView tv_info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_del_friend, container, false);
        ButterKnife.bind(this, view);
        // A missing name is printed by string concatenation as "null".
        tv_info.setText("确定不再关心" + requireArguments().getString("name") + "吗？");
        return view;
    }

    public void clickCancel() {
        dismiss();
    }

    public void clickOK() {
        // The activity is taken before the request, so the callback can still finish it after the
        // dialog goes away.
        final FragmentActivity activity = requireActivity();
        Map<String, Object> map = new HashMap<>();
        map.put("id", requireArguments().getString("id"));
        HttpHelper.getInstance().sendPost(activity, UrlUtil.carePeopleDel, map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BaseBean bean = (BaseBean) obj;
                if (bean.getCode() == 0) {
                    // The host, such as FriendDetailActivity, is closed as well, because the
                    // person it shows is no longer cared for.
                    dismissAllowingStateLoss();
                    activity.finish();
                } else {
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

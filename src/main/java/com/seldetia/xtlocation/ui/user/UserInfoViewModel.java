/*
 * Loads the user's info from getUserInfo and publishes it through the LiveData. On code 0 it first
 * stores the info app-wide through keep, which MainActivity also calls at startup. Error codes and
 * failures only show a toast and leave the LiveData unchanged.
 */
package com.seldetia.xtlocation.ui.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seldetia.xtlocation.MyApplication;
import com.seldetia.xtlocation.bean.BeanUserInfo;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.util.AppUtil;
import com.seldetia.xtlocation.util.UrlUtil;

import java.util.HashMap;

public class UserInfoViewModel extends ViewModel {
    public MutableLiveData<BeanUserInfo.DataBean> userInfoBeanMutableLiveData = new MutableLiveData<>();

    public void getUserInfo() {
        // The application context is used so a pending request holds no activity.
        HttpHelper.getInstance().sendPost(MyApplication.getContext(), UrlUtil.getUserInfo, new HashMap<String, Object>(), new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BeanUserInfo bean = (BeanUserInfo) obj;
                if (bean.getCode() == 0) {
                    keep(bean.getData());
                    // setValue needs the main thread. HttpHelper already delivers this callback
                    // there.
                    userInfoBeanMutableLiveData.setValue(bean.getData());
                } else {
                    AppUtil.toast(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                AppUtil.toast("网络链接失败，请稍后重试");
            }
        }, BeanUserInfo.class);
    }

    /** Makes the server's user info the app's: its products and its care switch. */
    public static void keep(BeanUserInfo.DataBean dataBean) {
        MyApplication.userInfoBean = dataBean;
        // dataBean and its userInfo must not be null here.
        MyApplication.careSwitch = dataBean.getUserInfo().getCanCheck();
    }
}

/*
 * Edits the user's name and head picture. It opens with the UserInfoBean passed as the "userinfo"
 * extra, which must be present. Tapping a head makes it the chosen one. Save checks the name and
 * posts name and imgCode to updateUserInfo; it closes on code 0 and otherwise shows the server's
 * msg. The phone is shown but never sent.
 */
package com.seldetia.xtlocation.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;
import com.seldetia.xtlocation.bean.BaseBean;
import com.seldetia.xtlocation.bean.BeanUserInfo;
import com.seldetia.xtlocation.service.HttpHelper;
import com.seldetia.xtlocation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息界面: the "userinfo" extra's name and head, saved to the server.
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_head_mo)
    ImageView iv_head_mo;
    @BindView(R.id.iv_head_ba)
    ImageView iv_head_ba;
    @BindView(R.id.iv_head_di)
    ImageView iv_head_di;
    @BindView(R.id.iv_head_ma)
    ImageView iv_head_ma;
    @BindView(R.id.iv_head_mei)
    ImageView iv_head_mei;
    @BindView(R.id.iv_head_nai)
    ImageView iv_head_nai;
    @BindView(R.id.iv_head_ye)
    ImageView iv_head_ye;
    /** In imgCode order, the same as AppUtil's head images. */
    private ImageView[] heads;
    /**
     * The head index to send, changed only by chooseHead.
     */
    private int imgCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        setCenterTitle("个人信息");
        ButterKnife.bind(this);
        // The array position is the imgCode, so the order here decides which picture each code
        // means.
        heads = new ImageView[]{iv_head_mo, iv_head_ba, iv_head_di, iv_head_ma, iv_head_mei, iv_head_nai, iv_head_ye};
        BeanUserInfo.DataBean.UserInfoBean userInfo =
                (BeanUserInfo.DataBean.UserInfoBean) getIntent().getSerializableExtra("userinfo");
        et_name.setText(userInfo.getName());
        et_phone.setText(userInfo.getPhone());
        // For example, code 2 shows iv_head_di fully and fades the six others to 0.3. A code
        // outside 0 to 6 fades all seven but is still kept and sent on save.
        chooseHead(userInfo.getImgCode());
    }

    /** The chosen head shows in full; the others are faded. */
    private void chooseHead(int code) {
        imgCode = code;
        for (int i = 0; i < heads.length; i++) {
            heads[i].setAlpha(i == code ? 1f : 0.3f);
        }
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            default:
                // Views are matched by identity against the seven heads. Any other tapped view
                // changes nothing.
                for (int i = 0; i < heads.length; i++) {
                    if (view == heads[i]) {
                        chooseHead(i);
                    }
                }
                break;
        }
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces is rejected as empty.
        if (TextUtils.isEmpty(name)) {
            toast("请输入昵称");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("imgCode", imgCode);
        HttpHelper.getInstance().sendPost(this, UrlUtil.updateUserInfo, map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BaseBean bean = (BaseBean) obj;
                if (bean.getCode() == 0) {
                    toast("保存成功");
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                toast("网络链接失败，请稍后重试");
            }
        }, BaseBean.class);
    }
}

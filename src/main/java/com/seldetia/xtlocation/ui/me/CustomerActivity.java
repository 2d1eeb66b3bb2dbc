/*
 * Customer-support screen that shows phone, WeChat and QQ contact lines, choosing one of two fixed
 * sets from the device's current hour each time the screen resumes.
 */
package com.seldetia.xtlocation.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;

import java.util.Calendar;

public class CustomerActivity extends BaseActivity {
    public static final String TAG = "CustomerActivity";
    @BindView(R.id.server_phone)
    TextView server_phone;
    @BindView(R.id.server_weixin)
    TextView server_weixin;
    @BindView(R.id.server_qq)
    TextView server_qq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        setCenterTitle("在线客服");
        // Binding runs after setContentView because the views must already be inflated. onResume
        // runs after onCreate, so the fields are set by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
            long nowTime = System.currentTimeMillis();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(nowTime);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            Log.e(TAG, "当前时间是几点：" + hour);
            // HOUR_OF_DAY runs 0 to 23 in the default time zone, so 13:59 gives hour 13 and the
            // first set, while 14:00 gives 14 and the second.
            if (hour < 14) {
                server_phone.setText("客服电话:10000000001");
                server_weixin.setText("客服微信:support_a");
                server_qq.setText("客服QQ号:10000001");
            } else {
                server_phone.setText("客服电话:10000000002");
                server_weixin.setText("客服微信:support_b");
                server_qq.setText("客服QQ号:10000002");
            }

    }
}

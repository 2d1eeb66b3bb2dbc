/*
 * Shows the unlock screen and names the service being unlocked, picked from the PAY_TYPE extra.
 */
package com.seldetia.xtlocation.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;
import com.seldetia.xtlocation.ui.me.MeFragment;

/**
 * 解锁服务界面: names the service that MeFragment's PAY_TYPE asks to unlock.
 */
public class UnlockActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        setCenterTitle("解锁服务");
        // With no extra it falls back to TYPE_CARE. Every value other than TYPE_FIND shows the
        // care text.
        int type = getIntent().getIntExtra(MeFragment.PAY_TYPE, MeFragment.TYPE_CARE);
        ((TextView) findViewById(R.id.tv_service_name))
                .setText(type == MeFragment.TYPE_FIND ? "解锁紧急找人" : "解锁关心家人");
    }
}

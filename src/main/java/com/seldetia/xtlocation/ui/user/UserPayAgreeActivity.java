/*
 * Shows the payment agreement: a fixed layout under the centred title 支付协议.
 */
package com.seldetia.xtlocation.ui.user;

import android.os.Bundle;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;

/**
 * 支付协议界面
 */
public class UserPayAgreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payagree);
        // SettingActivityTest opens this screen from the settings row and expects exactly this
        // title.
        setCenterTitle("支付协议");
    }

}

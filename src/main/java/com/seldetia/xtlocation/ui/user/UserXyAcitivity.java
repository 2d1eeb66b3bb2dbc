/*
 * Shows the user agreement: a fixed layout under the centred title 用户协议.
 */
package com.seldetia.xtlocation.ui.user;

import android.os.Bundle;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;

/**
 * 用户协议界面
 */
public class UserXyAcitivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userxy);
        // SettingActivityTest expects this exact title after the agreement row is tapped.
        setCenterTitle("用户协议");
    }

}

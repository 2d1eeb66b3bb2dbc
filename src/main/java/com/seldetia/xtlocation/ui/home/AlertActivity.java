/*
 * Shows the emergency contacts screen with only its layout and title; it loads nothing and handles
 * no clicks.
 */
package com.seldetia.xtlocation.ui.home;

import android.os.Bundle;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;

/**
 * 紧急联系人界面
 */
public class AlertActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        setCenterTitle("紧急联系人");
    }

}

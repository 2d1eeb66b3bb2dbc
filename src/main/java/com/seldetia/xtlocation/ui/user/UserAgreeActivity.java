/*
 * Inflates activity_useragree and sets the centre title. The screen has no behaviour beyond
 * displaying that layout.
 */
package com.seldetia.xtlocation.ui.user;

import android.os.Bundle;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;

/**
 * 隐私政策界面
 */
public class UserAgreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useragree);
        setCenterTitle("隐私政策");
    }

}

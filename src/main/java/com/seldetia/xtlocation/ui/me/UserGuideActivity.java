/*
 * Shows the usage-guide screen. Tapping the rl_wza row opens the system accessibility settings
 * through the standard Settings action, so the user can enable a service there.
 */
package com.seldetia.xtlocation.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.base.BaseActivity;

/**
 * 查看辅助功能开启
 */
public class UserGuideActivity extends BaseActivity {

    public static final String TAG = "UserGuideActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userguide);
        setCenterTitle("使用教程");
    }


    /**
     * Only rl_wza is handled; any other id passes through the switch with no effect.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_wza:
                Log.e(TAG, "rl_wza");
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
                break;
        }

    }
}

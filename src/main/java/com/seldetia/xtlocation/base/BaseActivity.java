/*
 * Common base for the app's activities: it sets the action bar title, shows toasts and keeps at
 * most one progress dialog open.
 */
package com.seldetia.xtlocation.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.xtlocation.util.AppUtil;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loading;

    public void setCenterTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void showLoading(String msg) {
        // Any dialog already open is closed first, so repeated calls never stack dialogs.
        hideLoading();
        loading = ProgressDialog.show(this, null, msg);
    }

    public void hideLoading() {
        // This does nothing when no dialog is open, so callbacks may call it freely.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void toast(String msg) {
        AppUtil.toast(msg);
    }
}

package com.seldetia.xtlocation.util;

import android.widget.Toast;

import com.seldetia.xtlocation.MyApplication;
import com.seldetia.xtlocation.R;

public class AppUtil {
    /** The head images in imgCode order, as UserInfoActivity lays them out. */
    public static final int[] HEADS = {R.mipmap.head_mo, R.mipmap.head_ba, R.mipmap.head_di,
            R.mipmap.head_ma, R.mipmap.head_mei, R.mipmap.head_nai, R.mipmap.head_ye};

    public static void toast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** An unknown code gets the first head. */
    public static int getImageRes(int imgCode) {
        return imgCode >= 0 && imgCode < HEADS.length ? HEADS[imgCode] : HEADS[0];
    }
}

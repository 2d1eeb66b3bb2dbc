/*
 * Reads and writes the app's settings in the private "config" preferences file, storing every
 * value as its string form.
 */
package com.seldetia.xtlocation.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings, such as user_token, kept as text. */
public class SPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        // String.valueOf turns any value into text, so a null value is stored as "null". apply
        // writes in the background without blocking.
        sp(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never written reads back as an empty string, never null.
        return sp(context).getString(key, "");
    }
}

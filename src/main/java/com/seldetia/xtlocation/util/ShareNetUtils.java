/*
 * Opens the system share picker with the app's share text as plain text.
 */
package com.seldetia.xtlocation.util;

import android.content.Context;
import android.content.Intent;

import com.seldetia.xtlocation.R;

public class ShareNetUtils {
    public static void shareAPP(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text));
        // createChooser makes the system show a picker titled 分享到 each time, rather than going
        // straight to a default app.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}

package com.seldetia.xtlocation.util;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** A WebView with JavaScript on, held in a FrameLayout that callers place on screen. */
public class HTML5WebView extends WebView {
    private final FrameLayout layout;

    public HTML5WebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        layout = new FrameLayout(context);
        layout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLayout() {
        return layout;
    }
}

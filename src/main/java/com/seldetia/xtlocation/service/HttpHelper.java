/*
 * Sends form-encoded POSTs to the server configured as server_url and hands back the JSON reply as
 * an object of the caller's class. Each call copies the caller's fields, adds the stored token
 * when there is one, and runs the request on a new thread. The result is posted to the main
 * looper, so onSuccess and onFail can touch views. Exactly one of the two runs per call.
 */
package com.seldetia.xtlocation.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seldetia.xtlocation.R;
import com.seldetia.xtlocation.util.SPUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts form fields, with the stored user_token as token, to the app's server off the main thread
 * and calls back on the main thread with the JSON answer parsed into the given class.
 */
public class HttpHelper {
    /**
     * One shared instance, so every request uses the same main-thread handler.
     */
    private static final HttpHelper instance = new HttpHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface HttpCallBack {
        void onSuccess(Object obj);

        void onFail(String msg);
    }

    public static HttpHelper getInstance() {
        return instance;
    }

    public void sendPost(Context context, String path, Map<String, ?> params, final HttpCallBack callBack, final Class<?> cls) {
        // The fields are copied so that adding the token never changes the caller's map. This also
        // makes it possible to pass an empty map.
        final Map<String, Object> form = new HashMap<>(params);
        String token = SPUtil.getString(context, "user_token");
        if (!TextUtils.isEmpty(token)) {
            form.put("token", token);
        }
        // The path is appended as is to the server_url string resource.
        final String url = context.getString(R.string.server_url) + path;
        new Thread() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, Object> entry : form.entrySet()) {
                        // Keys and values are URL-encoded and joined with '&'. For example,
                        // {phone: "1 2"} becomes "phone=1+2". A null value is sent as the text
                        // "null", and the field order follows HashMap iteration.
                        body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    // The connection waits 5 s to connect and 10 s to read. Turning on output
                    // makes HttpURLConnection send a POST.
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                    final Object obj;
                    // getInputStream throws for error statuses (400 and above), which ends in
                    // onFail without parsing anything.
                    try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                        obj = new Gson().fromJson(in, cls);
                    }
                    // Gson returns null for an empty body. Turning that into an exception means
                    // onSuccess always gets an object.
                    if (obj == null) {
                        throw new IllegalStateException("empty answer from " + url);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(obj);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception here, whether network, HTTP status or parse, reaches
                            // the caller only as its toString text.
                            callBack.onFail(e.toString());
                        }
                    });
                }
            }
        }.start();
    }
}

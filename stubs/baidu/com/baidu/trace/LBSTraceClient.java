/*
 * Replacement of the Baidu trace (Yingyan) service client, which no registry serves: it asks the
 * app server replacement (stubs/server) for an entity's track history.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class LBSTraceClient {
    /** The app's server address, its string resource server_url. */
    private final String server;

    public LBSTraceClient(Context context) {
        server = context.getString(context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
    }

    /** Asks in the background; the listener hears back on the main thread. */
    public void queryHistoryTrack(final HistoryTrackRequest request, final OnTrackListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                HistoryTrackResponse response;
                try {
                    String body = "entity_name=" + URLEncoder.encode(request.entityName, "UTF-8")
                            + "&start_time=" + request.startTime + "&end_time=" + request.endTime
                            + "&page_index=" + request.pageIndex + "&page_size=" + request.pageSize;
                    // Posts the query to the app's own server at trace/history, whereas the Baidu
                    // client asks Baidu's trace service.
                    HttpURLConnection conn = (HttpURLConnection) new URL(server + "trace/history").openConnection();
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes("UTF-8"));
                    }
                    try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                        response = new Gson().fromJson(in, HistoryTrackResponse.class);
                    }
                } catch (Exception e) {
                    response = new HistoryTrackResponse(2, "网络连接失败: " + e);
                }
                final HistoryTrackResponse answer = response;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onHistoryTrackCallback(answer);
                    }
                });
            }
        }.start();
    }
}

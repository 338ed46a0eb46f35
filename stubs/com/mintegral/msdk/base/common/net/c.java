package com.mintegral.msdk.base.common.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Mintegral SDK's HTTP client: a(url, params, listener) sends a GET, b(...) a POST,
 * off the main thread; the answer or failure reaches the listener on the main looper.
 */
public class c {
    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public c(Context context, int timeout) {
        this.timeout = timeout;
    }

    public void a(String url, l params, b listener) {
        String query = params.b();
        send("GET", query.isEmpty() ? url : url + "?" + query, null, listener);
    }

    public void b(String url, l params, b listener) {
        send("POST", url, params.b(), listener);
    }

    private void send(final String method, final String url, final String body, final b listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code + " from " + url);
                    }
                    try (InputStream in = connection.getInputStream()) {
                        deliver(listener, new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
                    }
                } catch (Exception e) {
                    deliver(listener, null, e);
                }
            }
        }).start();
    }

    private void deliver(final b listener, final String answer, final Exception failure) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failure == null) {
                    listener.onSuccess(answer);
                } else {
                    listener.onFailure(failure);
                }
            }
        });
    }
}

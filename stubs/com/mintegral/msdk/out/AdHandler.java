package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Mintegral ad SDK's reward video and interstitial (an ad service, not rebuilt): a
 * unit loads on the next turn of the main looper, and a loaded one plays to the end when shown.
 */
public class AdHandler {
    private static final String TAG = "MIntegralSDK";
    private final String unitId;
    private Listener listener;
    private boolean ready;

    public interface Listener {
        void onLoadSuccess(String unitId);

        void onAdClose(String unitId, boolean completed);
    }

    public AdHandler(String unitId) {
        this.unitId = unitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onLoadSuccess(unitId);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        Log.i(TAG, "show " + unitId);
        ready = false;
        if (listener != null) {
            listener.onAdClose(unitId, true);
        }
    }
}

/*
 * Wraps two Mintegral ad handlers: a rewarded video in video and an interstitial in ins. Each load
 * call replaces the handler in its field, and each play call shows whatever the latest load
 * stored, so a load has to come before its play. Only the video handler gets a listener, which
 * passes load success and completed closes to the SuperADManager singleton.
 */
package com.welretia.superad_mintegral;

import android.app.Activity;
import android.util.Log;

import com.mintegral.msdk.out.AdHandler;
import com.mintegral.msdk.out.MIntegralSDK;
import com.welretia.superad.SuperADManager;

/**
 * Drives the Mintegral ad SDK for SuperADManager and reports back to it: videoCanShow once a video
 * has loaded, callBcakUnity once one was watched to the end.
 */
public class Mintegral {
    private final static String TAG = "Mintegral";
    AdHandler video;
    AdHandler ins;

    public void InitMintegral(Activity activity, String appId, String appKey) {
        MIntegralSDK.init(activity.getApplicationContext(), appId, appKey);
    }

    public void loadVideo(Activity activity, String key) {
        // A new handler is built on every call, so playvideo always shows the one from the most
        // recent loadVideo.
        video = new AdHandler(key);
        video.setListener(new AdHandler.Listener() {
            @Override
            public void onLoadSuccess(String unitId) {
                SuperADManager.getInstance().videoCanShow();
            }

            @Override
            public void onAdClose(String unitId, boolean completed) {
                // A close before the end (completed false) sends nothing back, so no reward
                // reaches the game.
                if (completed) {
                    SuperADManager.getInstance().callBcakUnity();
                }
            }
        });
        video.load();
    }

    public void playvideo(Activity activity) {
        show(video, activity);
    }

    public void loadIns(String key) {
        // No listener is set here, so SuperADManager hears nothing about interstitial loads or
        // closes.
        ins = new AdHandler(key);
        ins.load();
    }

    public void playInsVideo(Activity activity) {
        show(ins, activity);
    }

    private static void show(AdHandler ad, Activity activity) {
        // Covers a play before any load (field still null) and a play whose load is not ready yet;
        // both only log.
        if (ad != null && ad.isReady()) {
            ad.show(activity);
        } else {
            Log.d(TAG, "nothing loaded to show");
        }
    }
}

package com.dataeye;

import android.content.Context;
import android.util.Log;

/** Stand-in for DataEye's analytics agent (an analytics service): it logs what it gets. */
public class DCAgent {
    public static void initConfig(Context context, String appId, String channel) {
        Log.i("DataEye", "initConfig appId=" + appId + " channel=" + channel);
    }

    public static void onResume(Context context) {
        Log.i("DataEye", "onResume");
    }

    public static void onPause(Context context) {
        Log.i("DataEye", "onPause");
    }
}

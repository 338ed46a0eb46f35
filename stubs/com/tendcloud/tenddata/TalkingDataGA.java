package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/** Stand-in for TalkingData's game analytics (an analytics service): it logs what it gets. */
public class TalkingDataGA {
    public static void init(Context context, String appId, String channel) {
        Log.i("TalkingData", "init appId=" + appId + " channel=" + channel);
    }

    /** A random id, made on first use and kept in the app's preferences. */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("talkingdata", Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}

package com.mintegral.msdk.out;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mintegral ad SDK's start (an ad service, not rebuilt): it records the app id and key. */
public class MIntegralSDK {
    public static void init(Context context, String appId, String appKey) {
        com.mintegral.msdk.base.controller.a.d().a(context, appId, appKey);
        Log.i("MIntegralSDK", "init appId=" + appId + " appKey=" + appKey);
    }
}

package com.mintegral.msdk.base.utils;

import android.util.Log;

/** Stand-in for the Mintegral SDK's logger. */
public class i {
    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void c(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}

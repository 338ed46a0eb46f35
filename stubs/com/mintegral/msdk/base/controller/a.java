package com.mintegral.msdk.base.controller;

import android.content.Context;

/** Stand-in for the Mintegral SDK's controller: the app id, app key and context the SDK was started with. */
public class a {
    private static final a INSTANCE = new a();
    private String appId;
    private String appKey;
    private Context context;

    public static a d() {
        return INSTANCE;
    }

    /** Filled when the SDK is started. */
    public void a(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String k() {
        return appId;
    }

    public String l() {
        return appKey;
    }

    public Context i() {
        return context;
    }
}

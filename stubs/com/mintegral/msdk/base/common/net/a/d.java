package com.mintegral.msdk.base.common.net.a;

import android.content.Context;

import com.mintegral.msdk.base.common.net.l;

/** Stand-in for the Mintegral SDK's common-parameter steps around a request's parameter set. */
public class d {
    /** The last step of the common parameters: stamps the set with the time it was built. */
    public static void a(l params, Context context) {
        params.a("ts", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** Checked before encoding: a set with no parameters is not sent. */
    public static void c(l params) {
        if (params == null || params.b().isEmpty()) {
            throw new IllegalArgumentException("no request parameters");
        }
    }
}

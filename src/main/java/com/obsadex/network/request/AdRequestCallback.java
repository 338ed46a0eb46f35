package com.obsadex.network.request;

import com.mintegral.msdk.base.utils.i;

/**
 * Told, on the main looper, the server's answer or the failure of a request. Both only log; a caller
 * overrides the one it needs.
 */
public abstract class AdRequestCallback implements com.mintegral.msdk.base.common.net.b {
    @Override
    public void onSuccess(String body) {
        i.a("AdRequestCallback", "answer: " + body);
    }

    @Override
    public void onFailure(Exception e) {
        i.c("AdRequestCallback", "request failed", e);
    }
}

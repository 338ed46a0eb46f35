package com.obsadex.network.request;

import android.content.Context;

/**
 * The SDK's HTTP client with the request timeout: a(url, params, callback) sends a GET,
 * b(url, params, callback) a POST.
 */
public class AdRequestClient extends com.mintegral.msdk.base.common.net.c {
    public AdRequestClient(Context context, int timeout) {
        super(context, timeout);
    }
}

package com.mintegral.msdk.base.common.net;

/** Stand-in for the Mintegral SDK's request listener: told, on the main looper, the answer or the failure. */
public interface b {
    void onSuccess(String body);

    void onFailure(Exception e);
}

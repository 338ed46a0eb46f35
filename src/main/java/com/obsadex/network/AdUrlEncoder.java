package com.obsadex.network;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class AdUrlEncoder {
    /**
     * Makes the joined parameters safe as the value of "p" in a URL or a form body.
     */
    public static String encode(String params) {
        return URLEncoder.encode(params, StandardCharsets.UTF_8);
    }
}

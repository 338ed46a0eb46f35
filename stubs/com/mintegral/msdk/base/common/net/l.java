package com.mintegral.msdk.base.common.net;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Mintegral SDK's request parameter set: a(key, value) puts, b() joins k=v&k=v. */
public class l {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void a(String key, String value) {
        params.put(key, value);
    }

    public String b() {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(param.getKey()).append('=').append(param.getValue());
        }
        return joined.toString();
    }
}

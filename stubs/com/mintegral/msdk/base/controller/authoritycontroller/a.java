package com.mintegral.msdk.base.controller.authoritycontroller;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Mintegral SDK's authority controller: every authority is granted until it is refused. */
public class a {
    public static final Set<String> refused = new HashSet<>();

    /** Loads the authority settings; here they are held in memory, so there is nothing to load. */
    public static void a() {
    }

    public static boolean a(String authority) {
        return !refused.contains(authority);
    }
}

package com.mintegral.msdk.base.common;

/** Stand-in for the Mintegral SDK's request constants: the value sent as is_clever. */
public class a_2 {
    public static final String r = "1";
}

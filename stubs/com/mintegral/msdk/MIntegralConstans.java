package com.mintegral.msdk;

/** Stand-in for the Mintegral SDK's constants: only the debug switch that the requests read. */
public class MIntegralConstans {
    public static boolean DEBUG = false;
}

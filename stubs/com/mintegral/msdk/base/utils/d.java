package com.mintegral.msdk.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.TimeZone;

/**
 * Stand-in for the Mintegral SDK's device facts, each read from Android's own API. Methods are named
 * as the requests call them; the comment gives the parameter each one fills.
 */
public class d {
    /** mcc */
    public static String a() {
        return String.valueOf(Resources.getSystem().getConfiguration().mcc);
    }

    /** mnc */
    public static String b() {
        return String.valueOf(Resources.getSystem().getConfiguration().mnc);
    }

    /** model */
    public static String c() {
        return Build.MODEL;
    }

    /** brand */
    public static String e() {
        return Build.BRAND;
    }

    /** useragent */
    public static String f() {
        return System.getProperty("http.agent", "");
    }

    /** timezone */
    public static String h() {
        return TimeZone.getDefault().getID();
    }

    /** gaid: Google's advertising id needs Play services, which this device lacks, so it is empty. */
    public static String k() {
        return "";
    }

    /** language */
    public static String e(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** orientation */
    public static int f(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** app_version_code */
    public static long h(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? 0 : info.getLongVersionCode();
    }

    /** app_version_name */
    public static String i(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    /** screen width in pixels */
    public static int j(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** screen height in pixels */
    public static int k(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** package_name */
    public static String l(Context context) {
        return context.getPackageName();
    }

    /** network_type: the active network's type number, -1 when there is none. */
    public static int n(Context context) {
        NetworkInfo network = activeNetwork(context);
        return network == null ? -1 : network.getType();
    }

    /** the active network's name, null when there is none. */
    public static String o(Context context) {
        NetworkInfo network = activeNetwork(context);
        return network == null ? null : network.getTypeName();
    }

    /** gp_version: the Play Store's version name, empty when it is not installed. */
    public static String p(Context context) {
        PackageInfo info = packageInfo(context, "com.android.vending");
        return info == null ? "" : info.versionName;
    }

    /** pkg_source: the package that installed pkg, empty when unknown. */
    public static String a(String pkg, Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(pkg);
            return installer == null ? "" : installer;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

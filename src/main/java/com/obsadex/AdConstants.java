package com.obsadex;

/**
 * The ad server's addresses. The system property "obsadex.server" (scheme, host and port) points
 * them at another server, such as one on this machine.
 */
public final class AdConstants {
    public static final String SERVER = System.getProperty("obsadex.server", "https://ad.example.com");
    public static final String SETTING_URL = SERVER + "/setting";
    public static final String CAMPAIGN_URL = SERVER + "/campaign";
}

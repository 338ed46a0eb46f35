package com.welretia.superad;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ADTools {
    /** The channel's properties file in the app's assets; Config names its keys. */
    static final String PROPERTIES_FILE = "superad.properties";

    /**
     * Returns the channel's properties, or null when the file is absent or unreadable.
     */
    public static Properties readProperties(Context context) {
        try (InputStream in = context.getAssets().open(PROPERTIES_FILE)) {
            Properties prop = new Properties();
            prop.load(in);
            return prop;
        } catch (IOException e) {
            Log.d("ADTools", "no " + PROPERTIES_FILE + ": " + e);
            return null;
        }
    }
}

package com.obsadex.controller;

import android.content.Context;

import com.mintegral.msdk.base.common.e.a;

/**
 * Shared settings and the task loader of the ad requests.
 */
public final class AlphabController {
    private static AlphabController instance;

    private final NetworkConfig networkConfig = new NetworkConfig();
    private final TaskLoader taskLoader = new TaskLoader();

    public static synchronized AlphabController getInstance(Context context) {
        if (instance == null) {
            instance = new AlphabController();
        }
        return instance;
    }

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public TaskLoader getTaskLoader() {
        return taskLoader;
    }

    public static final class NetworkConfig {
        /** Connect and read timeout of a request, in milliseconds. */
        public int getRequestTimeout() {
            return 15000;
        }
    }

    public static final class TaskLoader {
        /**
         * Runs the task's work off the main thread, then tells the listener it is done (state e)
         * on that thread.
         */
        public void a(final a task, final a.b listener) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    task.a();
                    listener.a(a.a_2.e);
                }
            }).start();
        }
    }
}

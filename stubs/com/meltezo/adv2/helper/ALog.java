package com.meltezo.adv2.helper;

import android.util.Log;

/** Stand-in for the ad SDK's logger: writes to android.util.Log. */
public class ALog {
    private static final String TAG = "ALog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg, Throwable throwable) {
        Log.d(TAG, msg, throwable);
    }
}

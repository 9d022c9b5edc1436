package com.meltezo.base.sdk.log;

import android.util.Log;

/** Stand-in for the ad SDK's debug channel: writes to android.util.Log. */
public class DebugReport {
    public static void reportMsg(String tag, String msg) {
        Log.d(tag, msg);
    }
}

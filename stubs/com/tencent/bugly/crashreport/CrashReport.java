package com.tencent.bugly.crashreport;

import android.util.Log;

/** Stand-in for the crash-reporting service: logs what it would report. */
public class CrashReport {
    public static void postCatchedException(Throwable throwable, Thread thread) {
        // Only logs, unlike Bugly, which uploads the report.
        Log.e("CrashReport", "caught on thread " + thread.getName(), throwable);
    }
}

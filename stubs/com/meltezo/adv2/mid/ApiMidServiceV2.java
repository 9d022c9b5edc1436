package com.meltezo.adv2.mid;

/** Stand-in for the ad SDK's mid service: remembers when the SDK was started. */
public class ApiMidServiceV2 {
    private static final ApiMidServiceV2 INSTANCE = new ApiMidServiceV2();
    private long startTime;

    public static ApiMidServiceV2 getInstance() {
        return INSTANCE;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }
}

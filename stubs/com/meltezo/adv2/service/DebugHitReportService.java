package com.meltezo.adv2.service;

/** Stand-in for the ad SDK's cache report: no ads are cached here, so both reports are empty. */
public class DebugHitReportService {
    public static String getCacheInfos(String adType) {
        return "";
    }

    public static String getAllRewardVideoCacheInfo() {
        return "";
    }
}

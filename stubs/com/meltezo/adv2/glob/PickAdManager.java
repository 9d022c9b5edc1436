package com.meltezo.adv2.glob;

/** Stand-in for the ad SDK's ad picker: holds the skip string that the SDK sets when an ad is skipped. */
public class PickAdManager {
    private static final PickAdManager INSTANCE = new PickAdManager();
    private String skipStr = "";

    public static PickAdManager getInstance() {
        return INSTANCE;
    }

    public String getSkipStr() {
        return skipStr;
    }

    public void setSkipStr(String skipStr) {
        this.skipStr = skipStr;
    }
}

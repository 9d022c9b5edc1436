package com.meltezo.base.sdk.ad.model;

/** Stand-in for the ad SDK's ad entity: the fields MidHitService reads. */
public class AdInfoEntity {
    public String hitID;
    public boolean rewardInvalid;
    public String rewardInvalidMsg;
}

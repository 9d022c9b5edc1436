/*
 * Callers set the public fields directly, and each getter returns its field unchanged, with no
 * checks.
 */
package com.meltezo.base.sdk.ad.config;

/** Stand-in for the ad SDK's request config: the fields an ad request carries, read through its getters. */
public class BaseAdRequestConfig {
    public int posId;
    public String adid;
    public String adPage;
    public int hitAdPostion;
    public String hid;
    public double coefEcpm;
    public double coef;
    public double originalEcpm;
    public boolean pickAfterSkipAd;

    public int getPosId() {
        return posId;
    }

    public String getAdid() {
        return adid;
    }

    public String getAdPage() {
        return adPage;
    }

    public int getHitAdPostion() {
        return hitAdPostion;
    }

    public String getHid() {
        return hid;
    }

    public double getCoefEcpm() {
        return coefEcpm;
    }

    public double getCoef() {
        return coef;
    }

    public double getOriginalEcpm() {
        return originalEcpm;
    }

    public boolean isPickAfterSkipAd() {
        return pickAfterSkipAd;
    }
}

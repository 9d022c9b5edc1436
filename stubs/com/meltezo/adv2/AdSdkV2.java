package com.meltezo.adv2;

import android.app.Application;

import com.meltezo.adv2.mid.ApiMidServiceV2;

/** Stand-in for the ad SDK's entry point (an ad service, not rebuilt): holds the application it was started with. */
public class AdSdkV2 {
    private static final AdSdkV2 INSTANCE = new AdSdkV2();
    private Application application;

    public static AdSdkV2 instance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        ApiMidServiceV2.getInstance().start();
    }

    public Application getApplication() {
        return application;
    }
}

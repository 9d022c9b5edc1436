package com.meltezo.adv2.config;

import java.util.List;

/** Stand-in for the ad SDK's config holder; its fields stay null until the SDK's config sets them. */
public class AdConfigData {
    private static final AdConfigData INSTANCE = new AdConfigData();
    private final Config config = new Config();

    public static AdConfigData getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public List<String> filterIdList;
    }
}

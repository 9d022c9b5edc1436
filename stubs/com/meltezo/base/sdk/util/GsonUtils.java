package com.meltezo.base.sdk.util;

import com.google.gson.Gson;

/** Stand-in for the ad SDK's JSON helper: hands on to Gson. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJSONString(Object obj) {
        return GSON.toJson(obj);
    }
}

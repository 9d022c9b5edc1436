package com.meltezo.adv2.hit;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's event reporter (an ad service, not rebuilt): send() writes the event and
 * its properties as one JSON object to android.util.Log under the tag "HitProperty".
 */
public class HitProperty {
    private final JSONObject event = new JSONObject();
    private final JSONObject properties = new JSONObject();

    private HitProperty(String name) {
        put(event, "event", name);
        put(event, "properties", properties);
    }

    public static HitProperty hit(String event) {
        return new HitProperty(event);
    }

    public static HitProperty hitAdDataWithAdAction(String action) {
        return hit("AdData").put("ad_action", action);
    }

    public HitProperty put(String key, Object value) {
        put(properties, key, value);
        return this;
    }

    public void send() {
        Log.i("HitProperty", event.toString());
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

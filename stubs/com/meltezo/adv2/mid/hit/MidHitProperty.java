package com.meltezo.adv2.mid.hit;

import com.meltezo.adv2.hit.HitProperty;

/** Stand-in for the ad SDK's mid event reporter: reports the same way as HitProperty. */
public class MidHitProperty {
    public static HitProperty hit(String event) {
        return HitProperty.hit(event);
    }
}

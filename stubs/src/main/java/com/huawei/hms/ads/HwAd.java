package com.huawei.hms.ads;

import stubs.StandInAd;

/** Stand-in for the Huawei ads SDK's ads: the shared stand-in ad with its load error code. */
public class HwAd extends StandInAd {
    public HwAd(String slotId, Listener listener, boolean reward) {
        super(slotId, listener, reward, 204);
    }
}

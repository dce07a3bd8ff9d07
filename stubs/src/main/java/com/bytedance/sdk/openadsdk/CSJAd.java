package com.bytedance.sdk.openadsdk;

import stubs.StandInAd;

/** Stand-in for the CSJ ad SDK's ads: the shared stand-in ad with its load error code. */
public class CSJAd extends StandInAd {
    public CSJAd(String slotId, Listener listener, boolean reward) {
        super(slotId, listener, reward, 40006);
    }
}

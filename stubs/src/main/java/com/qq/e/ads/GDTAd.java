package com.qq.e.ads;

import stubs.StandInAd;

/** Stand-in for the GDT ad SDK's ads: the shared stand-in ad with its load error code. */
public class GDTAd extends StandInAd {
    public GDTAd(String slotId, Listener listener, boolean reward) {
        super(slotId, listener, reward, 5004);
    }
}

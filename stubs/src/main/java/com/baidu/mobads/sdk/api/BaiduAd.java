package com.baidu.mobads.sdk.api;

import stubs.StandInAd;

/** Stand-in for the Baidu ad SDK's ads: the shared stand-in ad with its load error code. */
public class BaiduAd extends StandInAd {
    public BaiduAd(String slotId, Listener listener, boolean reward) {
        super(slotId, listener, reward, 40001);
    }
}

package com.baidu.mobads.sdk.api;


/** Stand-in for the Baidu ad SDK's interstitial. */
public class InterstitialAd extends BaiduAd {
    public InterstitialAd(String slotId, BaiduAdListener listener) {
        super(slotId, listener);
    }

    public void show() {
        show(null, false);
    }
}

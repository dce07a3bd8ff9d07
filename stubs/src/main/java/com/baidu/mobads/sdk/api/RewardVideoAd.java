package com.baidu.mobads.sdk.api;


/** Stand-in for the Baidu ad SDK's reward video. */
public class RewardVideoAd extends BaiduAd {
    public RewardVideoAd(String slotId, BaiduAdListener listener) {
        super(slotId, listener);
    }

    public void show() {
        show(null, true);
    }
}

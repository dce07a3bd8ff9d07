package com.baidu.mobads.sdk.api;

import android.view.ViewGroup;

/** Stand-in for the Baidu ad SDK's splash. */
public class SplashAd extends BaiduAd {
    public SplashAd(String slotId, BaiduAdListener listener) {
        super(slotId, listener);
    }

    public void show(ViewGroup container) {
        show(container, false);
    }
}

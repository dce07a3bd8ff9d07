package com.baidu.mobads.sdk.api;

import android.view.ViewGroup;

/** Stand-in for the Baidu ad SDK's feed ad. */
public class FeedAd extends BaiduAd {
    public FeedAd(String slotId, BaiduAdListener listener) {
        super(slotId, listener);
    }

    public void render(ViewGroup container) {
        show(container, false);
    }
}

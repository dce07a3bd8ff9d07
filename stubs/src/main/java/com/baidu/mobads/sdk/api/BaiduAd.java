package com.baidu.mobads.sdk.api;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for what the Baidu ad SDK's ads share: an ad for a slot id, loaded at once, shown once. */
public abstract class BaiduAd {
    private final String slotId;
    private final BaiduAdListener listener;
    private boolean ready;

    BaiduAd(String slotId, BaiduAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load() {
        ready = !TextUtils.isEmpty(slotId);
        if (ready) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed(40001, "slot id is empty");
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows into the container, or full screen without one; a reward video rewards and plays to the end. */
    void show(ViewGroup container, boolean reward) {
        if (!ready) {
            listener.onAdShowFailed(40002, "ad not ready");
            return;
        }
        ready = false;
        if (container != null) {
            container.addView(new View(container.getContext()));
        }
        listener.onAdShow();
        listener.onAdClick();
        if (reward) {
            listener.onRewardVerify();
            listener.onPlayCompletion();
        }
        listener.onAdClose();
    }

    public void destroy() {
        ready = false;
    }
}

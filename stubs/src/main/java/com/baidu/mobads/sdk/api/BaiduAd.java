package com.baidu.mobads.sdk.api;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Baidu ad SDK's ads, all types alike; only a reward video rewards and plays to the end. */
public class BaiduAd {
    private final String slotId;
    private final Listener listener;
    private final boolean reward;
    private boolean ready;

    public BaiduAd(String slotId, Listener listener, boolean reward) {
        this.slotId = slotId;
        this.listener = listener;
        this.reward = reward;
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

    public void show(ViewGroup container) {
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

    // One listener for all ad types.
    public interface Listener {
        void onAdLoaded();
        void onAdFailed(int code, String message);
        void onAdShow();
        void onAdShowFailed(int code, String message);
        void onAdClick();
        void onAdSkip();
        void onRewardVerify();
        void onPlayCompletion();
        void onAdClose();
    }
}

package com.huawei.hms.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Huawei ads SDK's ads, all types alike; only a reward video rewards and plays to the end. */
public class HwAd {
    private final String slotId;
    private final Listener listener;
    private final boolean reward;
    private boolean ready;

    public HwAd(String slotId, Listener listener, boolean reward) {
        this.slotId = slotId;
        this.listener = listener;
        this.reward = reward;
    }

    public void loadAd() {
        ready = !TextUtils.isEmpty(slotId);
        if (ready) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed(204, "slot id is empty");
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready) {
            listener.onAdShowFailed(206, "ad not ready");
            return;
        }
        ready = false;
        if (container != null) {
            container.addView(new View(container.getContext()));
        }
        listener.onAdShowed();
        listener.onAdClicked();
        if (reward) {
            listener.onRewarded();
            listener.onVideoCompleted();
        }
        listener.onAdClosed();
    }

    public void destroy() {
        ready = false;
    }

    // One listener for all ad types.
    public interface Listener {
        void onAdLoaded();
        void onAdFailed(int code, String message);
        void onAdShowed();
        void onAdShowFailed(int code, String message);
        void onAdClicked();
        void onAdSkipped();
        void onRewarded();
        void onVideoCompleted();
        void onAdClosed();
    }
}

package com.qq.e.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the GDT ad SDK's ads, all types alike; only a reward video rewards and plays to the end. */
public class GDTAd {
    private final String slotId;
    private final Listener listener;
    private final boolean reward;
    private boolean ready;

    public GDTAd(String slotId, Listener listener, boolean reward) {
        this.slotId = slotId;
        this.listener = listener;
        this.reward = reward;
    }

    public void loadAD() {
        ready = !TextUtils.isEmpty(slotId);
        if (ready) {
            listener.onADLoad();
        } else {
            listener.onNoAD(5004, "slot id is empty");
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready) {
            listener.onADShowError(4014, "ad not ready");
            return;
        }
        ready = false;
        if (container != null) {
            container.addView(new View(container.getContext()));
        }
        listener.onADExpose();
        listener.onADClick();
        if (reward) {
            listener.onReward();
            listener.onVideoComplete();
        }
        listener.onADClose();
    }

    public void destroy() {
        ready = false;
    }

    // One listener for all ad types.
    public interface Listener {
        void onADLoad();
        void onNoAD(int code, String message);
        void onADExpose();
        void onADShowError(int code, String message);
        void onADClick();
        void onADSkip();
        void onReward();
        void onVideoComplete();
        void onADClose();
    }
}

package stubs;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * No SDK: what the Baidu, GDT, Huawei and CSJ ad stand-ins share. All types alike; only a reward
 * video rewards and plays to the end. Each network's subclass hands on its load error code.
 */
public class StandInAd {
    private final String slotId;
    private final Listener listener;
    private final boolean reward;
    private final int errorCode;
    private boolean ready;

    protected StandInAd(String slotId, Listener listener, boolean reward, int errorCode) {
        this.slotId = slotId;
        this.listener = listener;
        this.reward = reward;
        this.errorCode = errorCode;
    }

    public void load() {
        ready = !TextUtils.isEmpty(slotId);
        if (ready) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed(errorCode, "slot id is empty");
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready) {
            listener.onAdShowFailed(errorCode, "ad not ready");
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

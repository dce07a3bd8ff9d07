package io.dcloud.openapi.core.module;

import android.app.Activity;
import android.view.ViewGroup;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;

/**
 * Stand-in for the host ad core's loader base: it holds the slot, the activity and the host's
 * callbacks, and hands load results and the bid price on to the host.
 */
public abstract class DCBaseAOLLoader {
    private final DCloudAOLSlot slot;
    private final Activity activity;
    private AOLLoader.LoadListener loadListener;
    private AOLLoader.VAOLInteractionListener videoAdCallback;
    private int biddingECPM = -1;

    public DCBaseAOLLoader(DCloudAOLSlot slot, Activity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    public abstract void load();

    public abstract void init(String appId, String appKey);

    public abstract String getType();

    public DCloudAOLSlot getSlot() {
        return slot;
    }

    public String getSlotId() {
        return slot.getAdpid();
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isSlotSupportBidding() {
        return slot.isBidding();
    }

    public void setLoadListener(AOLLoader.LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public AOLLoader.VAOLInteractionListener getVideoAdCallback() {
        return videoAdCallback;
    }

    public void setVideoAdCallback(AOLLoader.VAOLInteractionListener videoAdCallback) {
        this.videoAdCallback = videoAdCallback;
    }

    public int getBiddingECPM() {
        return biddingECPM;
    }

    public void setBiddingECPM(int ecpm) {
        biddingECPM = ecpm;
    }

    public void loadSuccess() {
        if (loadListener != null) {
            loadListener.onLoaded();
        }
    }

    public void loadFail(int code, String message) {
        if (loadListener != null) {
            loadListener.onLoadFail(code, message);
        }
    }

    public void biddingSuccess(int price, int secondPrice) {
    }

    public void biddingFail(int price, int secondPrice, int reason) {
    }

    public void show(Activity activity) {
    }

    public void showIn(ViewGroup container) {
    }

    public boolean isValid() {
        return false;
    }

    public void destroy() {
    }
}

package com.sigmob.windad;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for what the Sigmob ad SDK's ads share: loading, readiness, the eCPM (read from the
 * system property sigmob.ecpm) and the auction notices, which it prints.
 */
public abstract class WindBaseAd {
    private final WindAdRequest request;
    protected boolean ready;

    protected WindBaseAd(WindAdRequest request) {
        this.request = request;
    }

    protected abstract void onLoad(WindAdError error, String placementId);

    public void loadAd() {
        ready = !TextUtils.isEmpty(request.placementId);
        onLoad(ready ? null : new WindAdError(600100, "placementId is empty"), request.placementId);
    }

    protected String placementId() {
        return request.placementId;
    }

    public boolean isReady() {
        return ready;
    }

    public String getEcpm() {
        return System.getProperty("sigmob.ecpm", "");
    }

    public void setBidEcpm(int ecpm) {
        System.out.println("[sigmob] bid ecpm " + ecpm);
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        System.out.println("[sigmob] win " + new TreeMap<>(info));
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        System.out.println("[sigmob] loss " + new TreeMap<>(info));
    }

    public void destroy() {
        ready = false;
    }
}

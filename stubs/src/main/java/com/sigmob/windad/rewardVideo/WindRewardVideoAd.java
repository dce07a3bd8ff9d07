package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import java.util.HashMap;

/**
 * Stand-in for the Sigmob ad SDK's reward video: shown, it reports play start, click, reward,
 * play end and close.
 */
public class WindRewardVideoAd extends WindBaseAd {
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoad(WindAdError error, String placementId) {
        if (error == null) {
            listener.onRewardAdLoadSuccess(placementId);
        } else {
            listener.onRewardAdLoadError(error, placementId);
        }
    }

    /**
     * Fires start, click, reward, end and close at once; the real ad plays the video and waits for
     * the user.
     */
    public boolean show(HashMap<String, String> options) {
        if (!ready) {
            return false;
        }
        ready = false;
        listener.onRewardAdPlayStart(placementId());
        listener.onRewardAdClicked(placementId());
        listener.onRewardAdRewarded(new WindRewardInfo(), placementId());
        listener.onRewardAdPlayEnd(placementId());
        listener.onRewardAdClosed(placementId());
        return true;
    }
}

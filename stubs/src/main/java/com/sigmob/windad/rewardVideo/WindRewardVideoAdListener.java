package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

/** Stand-in for the Sigmob ad SDK's reward video events. */
public interface WindRewardVideoAdListener {
    void onRewardAdPreLoadSuccess(String placementId);
    void onRewardAdPreLoadFail(String placementId);
    void onRewardAdLoadSuccess(String placementId);
    void onRewardAdPlayStart(String placementId);
    void onRewardAdPlayEnd(String placementId);
    void onRewardAdClicked(String placementId);
    void onRewardAdClosed(String placementId);
    void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId);
    void onRewardAdLoadError(WindAdError error, String placementId);
    void onRewardAdPlayError(WindAdError error, String placementId);
}

package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import java.util.HashMap;

/** Stand-in for the Sigmob ad SDK's interstitial ad: shown, it reports show, click and close. */
public class WindNewInterstitialAd extends WindBaseAd {
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request);
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoad(WindAdError error, String placementId) {
        if (error == null) {
            listener.onInterstitialAdLoadSuccess(placementId);
        } else {
            listener.onInterstitialAdLoadError(error, placementId);
        }
    }

    /**
     * Fires show, click and close at once; the real ad reports click and close only on user
     * action.
     */
    public boolean show(HashMap<String, String> options) {
        if (!ready) {
            return false;
        }
        ready = false;
        listener.onInterstitialAdShow(placementId());
        listener.onInterstitialAdClicked(placementId());
        listener.onInterstitialAdClosed(placementId());
        return true;
    }
}

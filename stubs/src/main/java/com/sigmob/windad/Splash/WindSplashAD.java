package com.sigmob.windad.Splash;

import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

/**
 * Stand-in for the Sigmob ad SDK's splash ad: shown, it puts a view into the container, then
 * reports show, click and close.
 */
public class WindSplashAD extends WindBaseAd {
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request);
        this.listener = listener;
    }

    @Override
    protected void onLoad(WindAdError error, String placementId) {
        if (error == null) {
            listener.onSplashAdLoadSuccess(placementId);
        } else {
            listener.onSplashAdLoadFail(error, placementId);
        }
    }

    /**
     * Fires show, click and close at once; the real ad reports click and close only on user
     * action.
     */
    public void show(ViewGroup container) {
        if (!ready) {
            listener.onSplashAdShowError(new WindAdError(600200, "ad not ready"), placementId());
            return;
        }
        ready = false;
        container.addView(new View(container.getContext()));
        listener.onSplashAdShow(placementId());
        listener.onSplashAdClick(placementId());
        listener.onSplashAdClose(placementId());
    }
}

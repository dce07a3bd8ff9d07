package io.dcloud.openapi.poly.adapter.bd;

import android.app.Activity;


import com.baidu.mobads.sdk.api.InterstitialAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

/**
 * Baidu interstitial loader, slot type 15.
 */
public class BDInterstitialAOL extends BDBaseAOL {
    public BDInterstitialAOL(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new InterstitialAd(getSlotId(), this);
        ad.load();
    }

    @Override
    public void show(Activity activity) {
        if (canShow(activity)) {
            ((InterstitialAd) ad).show();
        }
    }
}

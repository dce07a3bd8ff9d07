/*
 * Loads a Baidu interstitial: load() builds a new BaiduAd for the slot id, with this as listener
 * and false, then starts it.
 */
package io.dcloud.openapi.poly.adapter.bd;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BaiduAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

public class BDInterstitialAOL extends BDBaseAOL {
    public BDInterstitialAOL(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new BaiduAd(getSlotId(), this, false);
        ad.load();
    }
}

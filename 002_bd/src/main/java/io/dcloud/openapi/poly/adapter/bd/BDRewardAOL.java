package io.dcloud.openapi.poly.adapter.bd;

import android.app.Activity;


import com.baidu.mobads.sdk.api.RewardVideoAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

/**
 * Baidu reward video loader, slot type 9.
 */
public class BDRewardAOL extends BDBaseAOL {
    public BDRewardAOL(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new RewardVideoAd(getSlotId(), this);
        ad.load();
    }

    @Override
    public void show(Activity activity) {
        if (canShow(activity)) {
            ((RewardVideoAd) ad).show();
        }
    }
}

/*
 * Each load puts a new reward-flagged HwAd, with this loader as its listener, in the shared ad
 * field and starts it.
 */
package io.dcloud.openapi.poly.adapter.hw;

import android.app.Activity;

import com.huawei.hms.ads.HwAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

public class HWRewardAOL extends HWBaseAOL {
    public HWRewardAOL(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new HwAd(getSlotId(), this, true);
        ad.load();
    }
}

/*
 * Each load puts a new HwAd with the reward flag off, and this loader as its listener, in the
 * shared ad field and starts it.
 */
package io.dcloud.openapi.poly.adapter.hw;

import android.app.Activity;

import com.huawei.hms.ads.HwAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

public class HWSplashAOL extends HWBaseAOL {
    public HWSplashAOL(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new HwAd(getSlotId(), this, false);
        ad.load();
    }
}

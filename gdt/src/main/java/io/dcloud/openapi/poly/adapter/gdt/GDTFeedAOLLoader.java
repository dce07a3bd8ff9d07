/*
 * Loads a GDT feed ad: load() builds a new GDTAd for the slot id, with this as listener and false,
 * then starts it.
 */
package io.dcloud.openapi.poly.adapter.gdt;

import android.app.Activity;

import com.qq.e.ads.GDTAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

public class GDTFeedAOLLoader extends GDTBaseAOL {
    public GDTFeedAOLLoader(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new GDTAd(getSlotId(), this, false);
        ad.load();
    }
}

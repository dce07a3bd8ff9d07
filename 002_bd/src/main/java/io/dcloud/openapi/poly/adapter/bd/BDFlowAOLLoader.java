package io.dcloud.openapi.poly.adapter.bd;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.FeedAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

/**
 * Baidu feed loader, slot type 4, rendered into a container.
 */
public class BDFlowAOLLoader extends BDBaseAOL {
    public BDFlowAOLLoader(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new FeedAd(getSlotId(), this);
        ad.load();
    }

    @Override
    public void showIn(ViewGroup container) {
        if (canShow(container)) {
            ((FeedAd) ad).render(container);
        }
    }
}

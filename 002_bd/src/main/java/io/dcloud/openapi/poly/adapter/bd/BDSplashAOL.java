package io.dcloud.openapi.poly.adapter.bd;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;

/**
 * Baidu splash loader, slot type 1, shown into a container.
 */
public class BDSplashAOL extends BDBaseAOL {
    public BDSplashAOL(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void load() {
        ad = new SplashAd(getSlotId(), this);
        ad.load();
    }

    @Override
    public void showIn(ViewGroup container) {
        if (canShow(container)) {
            ((SplashAd) ad).show(container);
        }
    }
}

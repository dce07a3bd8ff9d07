/*
 * Adapter entry point for this ad network: it maps a slot's numeric type to a matching loader and
 * reports the SDK and adapter versions. It forwards personalization and privacy settings to the
 * shared SGMInit singleton, so every loader built here sees the same SDK state.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;

import com.sigmob.windad.WindAds;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

public class SGMADAdapter implements IAdAdapter {
    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot adSlot) {
        // Types 7 and 15 share one loader, and any type not listed here returns null.
        switch (adSlot.getType()) {
            case 7: // interstitial
            case 15: // interstitial video
                return new SGMInterstitialAOL(adSlot, activity);
            case 9: // reward video
                return new SGMRewardAOL(adSlot, activity);
            case 1: // splash
                return new SGMSplashAOL(adSlot, activity);
        }
        return null;
    }


    @Override
    public void setPersonalAd(boolean onOff) {
        SGMInit.getInstance().setPersonalAd(onOff);
    }

    @Override
    public boolean isSupport() {
        return  true;
    }

    @Override
    public String getSDKVersion() {
        return WindAds.getVersion();
    }

    @Override
    public String getAdapterSDKVersion() {
        // Appends a fixed suffix to the build version, so 5.5.0 gives 5.5.0.0403.
        return BuildConfig.VERSION_NAME + '.' + "0403";
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config) {
        SGMInit.getInstance().setCustomPermission(config);
    }
}

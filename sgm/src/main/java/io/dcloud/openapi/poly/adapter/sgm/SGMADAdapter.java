/*
 * Connects the Sigmob SDK to the core ad adapter interface. getAd turns a slot's type code into a
 * Sigmob loader built from that slot and activity. Privacy and personalized-ad settings are passed
 * on to the SGMInit singleton. The version queries return the SDK's own version and a fixed
 * adapter string.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;

import com.sigmob.windad.WindAds;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

/**
 * Sigmob ad adapter.
 */
public class SGMADAdapter implements IAdAdapter {
    @Override
    public boolean isSupport() {
        // Reports support unconditionally, without checking whether the SDK has been initialized.
        return true;
    }

    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot aolSlot) {
        // Map the slot type to the matching Sigmob loader
        switch (aolSlot.getType()) {
            // Type codes 7 and 15 both produce the same interstitial loader.
            case 7:
                return new SGMInterstitialAOL(aolSlot, activity);
            case 15:
                return new SGMInterstitialAOL(aolSlot, activity);

            case 9:
                return new SGMRewardAOL(aolSlot, activity);
            case 1:
                return new SGMSplashAOL(aolSlot, activity);
            default:
                break;
        }
        // Any other type code, such as 2, returns null, so callers must handle a null loader.
        return null;
    }

    @Override
    public String getSDKVersion() {
        return WindAds.getVersion();
    }

    @Override
    public String getAdapterSDKVersion() {
        return "5.5.2.0515";
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig privacyEntry) {
        SGMInit.getInstance().setCustomPermission(privacyEntry);
    }

    @Override
    public void setPersonalAd(boolean open) {
        SGMInit.getInstance().setPersonalAd(open);
    }
}

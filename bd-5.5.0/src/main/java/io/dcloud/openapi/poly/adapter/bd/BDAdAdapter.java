/*
 * Picks a Baidu-backed ad loader from a slot's numeric type and forwards personal-ad and privacy
 * settings to the shared BDInit singleton. Version queries report the Baidu SDK version and this
 * adapter's build version.
 */
package io.dcloud.openapi.poly.adapter.bd;

import android.app.Activity;

import com.baidu.mobads.sdk.api.AdSettings;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

public class BDAdAdapter implements IAdAdapter {

    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot){
        // Type codes 9, 1, 4 and 15 each select one loader class, and the slot and activity pass
        // unchanged to its constructor.
        if (slot.getType() == 9) {
            return new BDRewardAOL(slot, activity);
        }else if (slot.getType()== 1){
            return new BDSplashAOL(slot, activity);
        }else if (slot.getType()== 4){
            return new BDFlowAOLLoader(slot, activity);
        }else if(slot.getType()== 15){
            return new BDInterstitialAOL(slot, activity);
        }
        // Any other type code returns null, so callers must check the result before using it.
        return null;
    }

    @Override
    public void setPersonalAd(boolean isAgree) {
        BDInit.getInstance().setPersonalAd(isAgree);
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public String getSDKVersion() {
        return AdSettings.getSDKVersion();
    }

    @Override
    public String getAdapterSDKVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config) {
        // Privacy settings go to the same BDInit instance that holds the personal-ad flag.
        BDInit.getInstance().setCustomPermission(config);
    }
}

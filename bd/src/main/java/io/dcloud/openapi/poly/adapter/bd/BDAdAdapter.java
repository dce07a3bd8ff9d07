/*
 * Maps a requested ad slot to a Baidu SDK loader by slot type, and passes personalization and
 * privacy settings to the shared BDInit singleton, so every loader sees the same state.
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
        // slot types: 9 reward video, 1 splash, 4 information flow, 15 interstitial
        if(slot.getType()== 9){
            return new BDRewardAOL(slot,activity);
        }else if(slot.getType()== 1){
            return new BDSplashAOL(slot,activity);
        }else if(slot.getType()== 4){
            return new BDFlowAOLLoader(slot,activity);
        }else if(slot.getType()== 15){
            return new BDInterstitialAOL(slot,activity);
        }
        // Any other slot type gets no loader, so callers must handle null.
        return null;
    }

    @Override
    public void setPersonalAd(boolean canRequest) {
        BDInit.getInstance().setPersonalAd(canRequest);
    }

    @Override
    public boolean isSupport() {
        // Support is reported unconditionally, with no runtime check of the SDK.
        return true;
    }

    @Override
    public String getSDKVersion() {
        return AdSettings.getSDKVersion();
    }

    @Override
    public String getAdapterSDKVersion() {
        // This is the adapter's own build version, separate from the SDK version above.
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config) {
        BDInit.getInstance().setCustomPermission(config);
    }

}

/*
 * Adapts the Huawei ads SDK to the core IAdAdapter contract: getAd picks a Huawei loader from the
 * slot's numeric type, and personalization and privacy settings are passed on to the HWInit
 * singleton.
 */
package io.dcloud.openapi.poly.adapter.hw;

import android.app.Activity;
import android.os.Build;

import com.huawei.hms.ads.HwAds;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

public class HWAdAdapter implements IAdAdapter {
    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot) {
        DCBaseAOLLoader dcBaseAOLLoader = null;
        // Types 9, 4, 15 and 1 give reward, flow, interstitial and splash loaders; any other type
        // returns null, which callers must handle.
        switch (slot.getType()) {
            case 9: // reward video
                dcBaseAOLLoader = new HWRewardAOL(slot, activity);
                break;
            case 4: // native express / flow
                dcBaseAOLLoader = new HWFlowAOLLoader(slot, activity);
                break;
            case 15://全屏插屏广告
                dcBaseAOLLoader = new HWInterstitialAOL(slot, activity);
                break;
            case 1: // splash
                dcBaseAOLLoader = new HWSplashAOL(slot, activity);
                break;
        }
        return dcBaseAOLLoader;
    }

    @Override
    public void setPersonalAd(boolean isPersonalAd) {
        HWInit.getInstance().setPersonalAd(isPersonalAd);
    }

    @Override
    public boolean isSupport() {
        // Support is denied only when the primary ABI is exactly "x86", ignoring case, so "x86_64"
        // still returns true.
        if (Build.CPU_ABI.equalsIgnoreCase("x86")) {
            return false;
        }
        return true;
    }

    @Override
    public String getSDKVersion() {
        return HwAds.getSDKVersion();
    }

    @Override
    public String getAdapterSDKVersion() {
        // Reports this adapter library's own build version, not the Huawei SDK's.
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig privacyConfig) {
        HWInit.getInstance().setCustomPermission(privacyConfig);
    }
}

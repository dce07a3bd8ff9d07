/*
 * Connects the host's ad core to CSJ: getAd gives a new CSJAOL for a supported slot type, and the
 * personal-ad and privacy settings pass through the shared CSJInit straight to TTAdSdk.
 */
package io.dcloud.openapi.poly.adapter.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

/** The CSJ adapter's base; each subclass reports its own adapter version. */
public abstract class BaseAdAdapter implements IAdAdapter {

    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot) {
        // 1 splash, 9 reward video, 15 interstitial; any other type gets no loader.
        int type = slot.getType();
        if (type == 1 || type == 9 || type == 15) {
            // Each call builds a new loader, so no two slots share one.
            return new CSJAOL(slot, activity);
        }
        return null;
    }

    @Override
    public void setPersonalAd(boolean personalAd) {
        // Reaches the SDK at once, even before any loader has started it through CSJInit.init.
        CSJInit.getInstance().setPersonalAd(personalAd);
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    @Override
    public String getSDKVersion() {
        return TTAdSdk.getSDKVersion();
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config) {
        // A null config changes nothing.
        CSJInit.getInstance().setCustomPermission(config);
    }
}

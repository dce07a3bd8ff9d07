/*
 * Connects the GDT ad SDK to the core adapter interface. It reports the adapter and SDK versions
 * and passes privacy and personalization settings to the shared GDTInit singleton. It also maps a
 * requested slot to a loader for that ad type.
 */
package io.dcloud.openapi.poly.adapter.gdt;

import android.app.Activity;
import android.os.Build;

import com.qq.e.comm.managers.status.SDKStatus;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

public class GDTADAdapter implements IAdAdapter {

    @Override
    public String getAdapterSDKVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config) {
        GDTInit.getInstance().setCustomPermission(config);
    }

    @Override
    public DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot) {
        // The slot's type code picks the loader, and codes 7 and 15 share the full-screen loader.
        switch (slot.getType()) {
            case 1: {
                return new GDTSplashAOL(slot, activity);
            }
            case 7:
            case 15: {
                return new GDTFullScreenAOL(slot, activity);
            }
            case 9: {
                return new GDTRewardAOL(slot, activity);
            }
            case 4: {
                return new GDTFeedAOLLoader(slot, activity);
            }
            case 10: {
                return new GDTDrawAOLLoader(slot, activity);
            }
        }
        // Any other type code returns null, so callers must handle slots this adapter cannot
        // serve.
        return null;
    }

    @Override
    public void setPersonalAd(boolean state) {
        GDTInit.getInstance().setPersonalAd(state);
    }

    @Override
    public boolean isSupport() {
        // Only the primary ABI is checked, case-insensitively, so an x86 device reports no
        // support.
        if (Build.CPU_ABI.equalsIgnoreCase("x86")) {
            return false;
        }
        return true;
    }

    @Override
    public String getSDKVersion() {
        // This comes from the GDT SDK itself, whereas getAdapterSDKVersion returns this adapter's
        // build version.
        return SDKStatus.getSDKVersion();
    }
}

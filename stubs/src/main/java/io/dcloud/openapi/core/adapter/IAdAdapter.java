package io.dcloud.openapi.core.adapter;

import android.app.Activity;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;

/** Stand-in for the host ad core's adapter type: the host loads each adapter by class name. */
public interface IAdAdapter {
    DCBaseAOLLoader getAd(Activity activity, DCloudAOLSlot slot);
    void setPersonalAd(boolean personalAd);
    boolean isSupport();
    String getSDKVersion();
    String getAdapterSDKVersion();
    void updatePrivacyConfig(DCloudAOLManager.PrivacyConfig config);
}

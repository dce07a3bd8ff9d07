package io.dcloud.openapi.poly.adapter.csj;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.util.AdUtil;

/** Process-wide CSJ start-up state; every loader starts the SDK through getInstance(). */
class CSJInit {
    static CSJInit instance;
    boolean initialized;

    static synchronized CSJInit getInstance() {
        if (instance == null) {
            instance = new CSJInit();
        }
        return instance;
    }

    // An empty id skips the start; after a start, further calls do nothing.
    synchronized void init(Context context, String appId) {
        if (!TextUtils.isEmpty(appId) && !initialized) {
            TTAdSdk.setPersonalAds(AdUtil.getPersonalAd(context));
            TTAdSdk.start(context, appId);
            initialized = true;
        }
    }

    void setPersonalAd(boolean personalAd) {
        TTAdSdk.setPersonalAds(personalAd);
    }

    void setCustomPermission(DCloudAOLManager.PrivacyConfig config) {
        if (config != null) {
            TTAdSdk.setPrivacy(config.isCanUseLocation(), config.isCanUsePhoneState(),
                    config.isCanGetAndroidId(), config.isCanGetInstallAppList());
        }
    }
}

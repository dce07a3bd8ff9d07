package io.dcloud.openapi.poly.adapter.hw;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.HwAds;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.util.AdUtil;

/** Process-wide Huawei start-up state; every loader starts the SDK through getInstance(). */
class HWInit {
    static HWInit instance;
    boolean initialized;

    static synchronized HWInit getInstance() {
        if (instance == null) {
            instance = new HWInit();
        }
        return instance;
    }

    // An empty id skips the start; after a start, further calls do nothing.
    synchronized void init(Context context, String appId) {
        if (!TextUtils.isEmpty(appId) && !initialized) {
            HwAds.setPersonalizedAd(AdUtil.getPersonalAd(context));
            HwAds.init(context, appId);
            initialized = true;
        }
    }

    void setPersonalAd(boolean personalAd) {
        HwAds.setPersonalizedAd(personalAd);
    }

    void setCustomPermission(DCloudAOLManager.PrivacyConfig config) {
        if (config != null) {
            HwAds.setConsent(config.isCanUseLocation(), config.isCanUsePhoneState(),
                    config.isCanGetAndroidId(), config.isCanGetInstallAppList());
        }
    }
}

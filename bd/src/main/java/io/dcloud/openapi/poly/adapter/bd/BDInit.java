package io.dcloud.openapi.poly.adapter.bd;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.AdSettings;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.util.AdUtil;

/** Process-wide Baidu start-up state; every loader starts the SDK through getInstance(). */
class BDInit {
    static BDInit instance;
    boolean initialized;

    static synchronized BDInit getInstance() {
        if (instance == null) {
            instance = new BDInit();
        }
        return instance;
    }

    // An empty id skips the start; after a start, further calls do nothing.
    synchronized void init(Context context, String appId) {
        if (!TextUtils.isEmpty(appId) && !initialized) {
            AdSettings.setPersonalAds(AdUtil.getPersonalAd(context));
            AdSettings.start(context, appId);
            initialized = true;
        }
    }

    void setPersonalAd(boolean personalAd) {
        AdSettings.setPersonalAds(personalAd);
    }

    void setCustomPermission(DCloudAOLManager.PrivacyConfig config) {
        if (config != null) {
            AdSettings.setPermissions(config.isCanUseLocation(), config.isCanUsePhoneState(),
                    config.isCanGetAndroidId(), config.isCanGetInstallAppList());
        }
    }
}

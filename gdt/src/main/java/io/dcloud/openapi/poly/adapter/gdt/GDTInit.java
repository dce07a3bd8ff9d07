package io.dcloud.openapi.poly.adapter.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.GDTAdSdk;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.util.AdUtil;

/** Process-wide GDT start-up state; every loader starts the SDK through getInstance(). */
class GDTInit {
    static GDTInit instance;
    boolean initialized;

    static synchronized GDTInit getInstance() {
        if (instance == null) {
            instance = new GDTInit();
        }
        return instance;
    }

    // An empty id skips the start; after a start, further calls do nothing.
    synchronized void init(Context context, String appId) {
        if (!TextUtils.isEmpty(appId) && !initialized) {
            GDTAdSdk.setPersonalizedState(AdUtil.getPersonalAd(context));
            GDTAdSdk.init(context, appId);
            initialized = true;
        }
    }

    void setPersonalAd(boolean personalAd) {
        GDTAdSdk.setPersonalizedState(personalAd);
    }

    void setCustomPermission(DCloudAOLManager.PrivacyConfig config) {
        if (config != null) {
            GDTAdSdk.setPrivacy(config.isCanUseLocation(), config.isCanUsePhoneState(),
                    config.isCanGetAndroidId(), config.isCanGetInstallAppList());
        }
    }
}

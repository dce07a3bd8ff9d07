package io.dcloud.openapi.poly.adapter.bd;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.AdSettings;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.util.AdUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide Baidu start-up state. Every loader starts the SDK through getInstance().
 */
class BDInit {
    static BDInit instance;
    final AtomicBoolean initialized = new AtomicBoolean(false);

    static synchronized BDInit getInstance() {
        if (instance == null) {
            instance = new BDInit();
        }
        return instance;
    }

    /**
     * An empty id skips the start, and after a start further calls do nothing.
     */
    void init(Context context, String appId) {
        if (!TextUtils.isEmpty(appId) && initialized.compareAndSet(false, true)) {
            AdSettings.setPersonalAds(AdUtil.getPersonalAd(context));
            AdSettings.start(context, appId);
        }
    }

    void setPersonalAd(boolean personalAd) {
        AdSettings.setPersonalAds(personalAd);
    }

    /**
     * A null config is ignored.
     */
    void setCustomPermission(DCloudAOLManager.PrivacyConfig config) {
        if (config != null) {
            AdSettings.setPermissions(config.isCanUseLocation(), config.isCanUsePhoneState(),
                    config.isCanGetAndroidId(), config.isCanGetInstallAppList());
        }
    }
}

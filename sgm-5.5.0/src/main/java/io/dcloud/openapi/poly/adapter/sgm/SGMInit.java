/*
 * Process-wide holder of the WindAds SDK setup. Loaders call init with app credentials, and the
 * first successful start gives the SDK a controller that answers its permission queries from the
 * latest privacy config. Privacy and personalization updates from the adapter also land here, so
 * they apply no matter which loader triggers the start.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.util.AdUtil;

import java.util.concurrent.atomic.AtomicBoolean;

class SGMInit {
    public static volatile SGMInit instance;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public DCloudAOLManager.PrivacyConfig privacyConfig;
    /**
     * Each query reads privacyConfig when it is asked, so a config set after start still takes
     * effect. While no config is set, the SDK's default answers are used.
     */
    public WindCustomController customController = new WindCustomController(){
        @Override
        public boolean isCanUseLocation() {
            return privacyConfig == null ? super.isCanUseLocation() : privacyConfig.isCanUseLocation();
        }
        @Override
        public boolean isCanUsePhoneState() {
            return privacyConfig == null ? super.isCanUsePhoneState() : privacyConfig.isCanUsePhoneState();
        }
        @Override
        public boolean isCanUseAndroidId() {
            return privacyConfig == null ? super.isCanUseAndroidId() : privacyConfig.isCanGetAndroidId();
        }

        @Override
        public boolean isCanUseAppList() {
            return privacyConfig == null ? super.isCanUseAppList() : privacyConfig.isCanGetInstallAppList();
        }
    };
    public SGMInit() {

    }

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a half-built
     * instance.
     */
    public static SGMInit getInstance() {
        if (instance == null) {
            synchronized (SGMInit.class) {
                if (instance == null) {
                    instance = new SGMInit();
                }
            }
        }
        return instance;
    }

    public String init(Context context, String mediaId, String key) {
        // initialized takes the result of the start, so a false result lets a later call try
        // again. An empty id or key skips the start, but mediaId is still returned.
        if (!TextUtils.isEmpty(mediaId) && !initialized.get() && !TextUtils.isEmpty(key)) {
            WindAds ads = WindAds.sharedAds();
            ads.setPersonalizedAdvertisingOn(AdUtil.getPersonalAd(context));
            WindAdOptions options = new WindAdOptions(mediaId, key);
            // Re-applies any config stored before start so the adult flag is set before the SDK
            // launches; a null config does nothing.
            setCustomPermission(privacyConfig);
            options.setCustomController(customController);
            initialized.set(ads.startWithOptions(context, options));
        }
        return mediaId;
    }


    public void setPersonalAd(boolean onOff) {
        WindAds.sharedAds().setPersonalizedAdvertisingOn(onOff);
    }

    public void setCustomPermission(DCloudAOLManager.PrivacyConfig config) {
        if (config == null) {
            return;
        }
        WindAds.sharedAds().setAdult(config.isAdult());
        this.privacyConfig = config;
    }
}

package com.sigmob.windad;

import android.content.Context;

/**
 * Stand-in for the Sigmob ad SDK's entry: it prints each setting it receives and starts at once.
 */
public class WindAds {
    private static final WindAds ads = new WindAds();

    public static WindAds sharedAds() {
        return ads;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        System.out.println("[sigmob] personalized ads " + on);
    }

    public void setAdult(boolean adult) {
        System.out.println("[sigmob] adult " + adult);
    }

    /**
     * Here it only prints the options and reports true; the real call starts the Sigmob SDK.
     */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        WindCustomController c = options.customController != null ? options.customController : new WindCustomController();
        System.out.println("[sigmob] start appId=" + options.appId + " location=" + c.isCanUseLocation()
                + " phoneState=" + c.isCanUsePhoneState() + " androidId=" + c.isCanUseAndroidId()
                + " appList=" + c.isCanUseAppList());
        return true;
    }
}

package com.huawei.hms.ads;

import android.content.Context;

/** Stand-in for the Huawei ads SDK's settings and start: it prints what it receives. */
public class HwAds {
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void init(Context context, String appId) {
        System.out.println("[huawei] start appId=" + appId);
    }

    public static void setPersonalizedAd(boolean on) {
        System.out.println("[huawei] personal ads " + on);
    }

    public static void setConsent(boolean location, boolean phoneState, boolean androidId, boolean appList) {
        System.out.println("[huawei] location=" + location + " phoneState=" + phoneState + " androidId=" + androidId
                + " appList=" + appList);
    }
}

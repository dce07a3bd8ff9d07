package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ ad SDK's settings and start: it prints what it receives. */
public class TTAdSdk {
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void start(Context context, String appId) {
        System.out.println("[csj] start appId=" + appId);
    }

    public static void setPersonalAds(boolean on) {
        System.out.println("[csj] personal ads " + on);
    }

    public static void setPrivacy(boolean location, boolean phoneState, boolean androidId, boolean appList) {
        System.out.println("[csj] location=" + location + " phoneState=" + phoneState + " androidId=" + androidId
                + " appList=" + appList);
    }
}

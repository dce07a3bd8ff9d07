package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu ad SDK's settings and start: it prints what it receives. */
public class AdSettings {
    /**
     * A fixed text here, where the real SDK reports its own version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void start(Context context, String appId) {
        System.out.println("[baidu] start appId=" + appId);
    }

    public static void setPersonalAds(boolean on) {
        System.out.println("[baidu] personal ads " + on);
    }

    public static void setPermissions(boolean location, boolean phoneState, boolean androidId, boolean appList) {
        System.out.println("[baidu] location=" + location + " phoneState=" + phoneState + " androidId=" + androidId
                + " appList=" + appList);
    }
}

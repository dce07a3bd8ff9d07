package com.qq.e.ads;

import android.content.Context;

/** Stand-in for the GDT ad SDK's settings and start: it prints what it receives. */
public class GDTAdSdk {
    public static void init(Context context, String appId) {
        System.out.println("[gdt] start appId=" + appId);
    }

    public static void setPersonalizedState(boolean on) {
        System.out.println("[gdt] personal ads " + on);
    }

    public static void setPrivacy(boolean location, boolean phoneState, boolean androidId, boolean appList) {
        System.out.println("[gdt] location=" + location + " phoneState=" + phoneState + " androidId=" + androidId
                + " appList=" + appList);
    }
}

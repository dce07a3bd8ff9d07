package com.qq.e.comm.managers.status;

/** Stand-in for the GDT ad SDK's status: its version. */
public class SDKStatus {
    public static String getSDKVersion() {
        return "stand-in";
    }
}

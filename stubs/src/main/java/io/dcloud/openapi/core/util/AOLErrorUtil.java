package io.dcloud.openapi.core.util;

/** Stand-in for the host ad core's error texts. */
public class AOLErrorUtil {
    public static String getErrorMsg(int code) {
        switch (code) {
            case -5014:
                return "no activity or container to show in";
            case -5008:
                return "ad not loaded or not ready";
            case -5100:
                return "ad show failed";
            default:
                return "unknown error";
        }
    }
}

package io.dcloud.openapi.core.util;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the host ad core's main-thread handler. */
public class MainHandlerUtil {
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}

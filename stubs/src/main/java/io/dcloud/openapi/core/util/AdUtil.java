package io.dcloud.openapi.core.util;

import android.content.Context;

/** Stand-in for the host ad core's store of the user's personal-ad choice. */
public class AdUtil {
    private static final String PREFS = "dcloud_ad";
    private static final String PERSONAL_AD = "personal_ad";

    public static boolean getPersonalAd(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PERSONAL_AD, true);
    }

    public static void setPersonalAd(Context context, boolean personalAd) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(PERSONAL_AD, personalAd).apply();
    }
}

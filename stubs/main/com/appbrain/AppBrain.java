package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain ad SDK (not served here): init does nothing, and the interstitial that
 * getAds() offers shows nothing.
 */
public final class AppBrain {
    private static final AppBrain ADS = new AppBrain();

    public static void init(Context context) {
    }

    public static AppBrain getAds() {
        return ADS;
    }

    /** Shows nothing and says so. */
    public boolean showInterstitial(Context context) {
        return false;
    }
}

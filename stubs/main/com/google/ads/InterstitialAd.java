package com.google.ads;

import android.app.Activity;

/**
 * Stand-in for the Google AdMob SDK's InterstitialAd. There is no ad server: loadAd leaves the
 * request unanswered, no listener callback fires by itself, and show() shows nothing.
 */
public class InterstitialAd implements Ad {
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}

package com.google.ads;

/**
 * Stand-in for the Google AdMob SDK's AdListener: the callbacks an ad makes. With no ad server,
 * none of them fires by itself.
 */
public interface AdListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onLeaveApplication(Ad ad);
}

package com.google.ads;

/**
 * Stand-in for the Google AdMob SDK's Ad (the SDK is not served here): an ad the listener hears
 * about.
 */
public interface Ad {
}

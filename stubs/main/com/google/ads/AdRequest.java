package com.google.ads;

/**
 * Stand-in for the Google AdMob SDK's AdRequest. There is no ad server: a request stays
 * unanswered.
 */
public class AdRequest {
    /** Why an ad failed to come. */
    public enum ErrorCode {
        /**
         * Only NO_FILL here; the AdMob SDK also has INVALID_REQUEST, NETWORK_ERROR and
         * INTERNAL_ERROR.
         */
        NO_FILL
    }
}

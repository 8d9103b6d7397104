// Stand-in for the ad service: no ads are served here. Only what the app calls is written.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {
    private final String message;

    /**
     * Takes only a message, while the library's constructor also takes a code, domain, cause and
     * response info.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

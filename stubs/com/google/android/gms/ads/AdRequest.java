// Stand-in for the ad service: no ads are served here. Only what the app calls is written.
package com.google.android.gms.ads;

/** An ad request; the stand-in's requests carry nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

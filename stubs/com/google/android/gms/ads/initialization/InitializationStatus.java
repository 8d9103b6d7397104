// Stand-in for the ad service: no ads are served here. Only what the app calls is written.
package com.google.android.gms.ads.initialization;

/** What the ad service's start reports; the stand-in has nothing to report. */
public class InitializationStatus {
}

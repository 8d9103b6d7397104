// Stand-in for the ad service: no ads are served here. Only what the app calls is written.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

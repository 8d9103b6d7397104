// Stand-in for the ad service: no ads are served here. Only what the app calls is written.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ad service: the stand-in has nothing to start and reports completion at once. */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The library calls back asynchronously after starting its adapters, not within this call.
        listener.onInitializationComplete(new InitializationStatus());
    }
}

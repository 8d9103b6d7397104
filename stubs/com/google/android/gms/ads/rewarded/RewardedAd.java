// Stand-in for the ad service: no ads are served here. Only what the app calls is written.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A rewarded ad. The stand-in never has one to give: every load fails, so the app takes its own
 * path for a missing ad.
 */
public abstract class RewardedAd {

    /**
     * Always fails, ignoring its arguments; the real load requests an ad asynchronously.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad to show: the ad service is a stand-in."));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}

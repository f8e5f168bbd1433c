// Stand-in for the ad SDK: a rewarded video ad whose ad is blank, ready as soon as it is loaded.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String loadedUnitId;
    private boolean paused;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loadedUnitId = adUnitId;
        Log.i(MobileAds.TAG, "rewarded video ad loaded: " + adUnitId);
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loadedUnitId != null;
    }

    /** Shows the loaded ad, which uses it up. */
    public void show() {
        if (loadedUnitId != null && !paused) {
            Log.i(MobileAds.TAG, "rewarded video ad shown: " + loadedUnitId);
            loadedUnitId = null;
        }
    }

    /** Pauses with its screen. */
    public void pause(Context context) {
        paused = true;
    }

    /** Resumes with its screen. */
    public void resume(Context context) {
        paused = false;
    }

    /** Destroys the ad with its screen. */
    public void destroy(Context context) {
        listener = null;
        loadedUnitId = null;
    }
}

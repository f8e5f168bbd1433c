// Stand-in for the ad SDK: a plain, empty banner view; no banner is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the banner's ad request. */
    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "banner request taken");
    }
}

// Stand-in for the ad SDK: the callbacks of a rewarded video ad.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    /** An ad is loaded and ready to show. */
    void s_();

    void t_();

    void u_();

    void v_();

    void w_();

    void e();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);
}

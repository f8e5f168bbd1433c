// Stand-in for the ad SDK: the reward a rewarded video ad grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}

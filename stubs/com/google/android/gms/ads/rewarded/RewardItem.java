// Stand-in for the ads service's reward (not served here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

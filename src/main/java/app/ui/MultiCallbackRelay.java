/*
 * Receives the rewarded-ad callback from Google Mobile Ads and sets rewardGranted on the
 * UltraBoost target, logging under that activity's className tag.
 */
package app.ui;

import android.util.Log;

import com.quameza.gameboostermega.UltraBoost;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Relays the rewarded ad's reward to its UltraBoost target.
 */
public final class MultiCallbackRelay implements OnUserEarnedRewardListener {
    public final Object target;

    public MultiCallbackRelay(Object target) {
        this.target = target;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The target is held as Object, so anything other than an UltraBoost throws
        // ClassCastException when the reward arrives.
        UltraBoost boost = (UltraBoost) target;
        Log.d(boost.className, "The user earned the reward.");
        boost.rewardGranted = true;
    }

}

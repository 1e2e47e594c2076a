/*
 * Reacts to the full-screen events of a rewarded ad shown from UltraBoost by writing into that
 * activity's shared fields. Dismissal and show failure both reopen canShowAd and drop the ad
 * reference, while dismissal also picks what happens next.
 */
package com.quameza.gameboostermega;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    private final UltraBoost boost;

    public RewardedAdCallback(UltraBoost boost) {
        super();
        this.boost = boost;
    }

    public final void onAdDismissedFullScreenContent() {
        this.boost.canShowAd = true;
        this.boost.rewardedAd = null;
        Log.d(this.boost.className, "Ad was dismissed.");
        // With rewardGranted set, navigation runs after shortDelay; without it the progress row is
        // hidden again and the user stays on the screen.
        if (this.boost.rewardGranted) {
            this.boost.done = false;
            this.boost.navigateAfterDelay(this.boost.shortDelay);
        } else {
            this.boost.resultRow.setVisibility(View.INVISIBLE);
        }

    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(this.boost.className, "Ad failed to show.");
        this.boost.rewardedAd = null;
        this.boost.canShowAd = true;
    }

    public final void onAdShowedFullScreenContent() {
        Log.d(this.boost.className, "Ad was shown.");
        this.boost.rewardedAd = null;
    }
}

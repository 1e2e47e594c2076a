/*
 * Handles dismiss, show failure and show events for a full-screen ad by updating fields on the
 * UltraBoost instance reached through the held AdLoadListener. Each event clears rewardedAd or
 * re-allows showing ads.
 */
package com.quameza.gameboostermega;

import android.util.Log;

import ads.AdFailure;
import ads.AdScreenCallback;

public class UltraBoostAdListener extends AdScreenCallback {
    public final UltraBoost.AdLoadListener listener;

    public UltraBoostAdListener(UltraBoost.AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        listener.ultraBoost.canShowAd = true;
        Log.d(listener.ultraBoost.TAG, "Ad was dismissed.");
        // When closeAfterAd is set, resultShown is reset and completion is scheduled after
        // mediumDelay; otherwise the options layout is hidden.
        if (listener.ultraBoost.closeAfterAd) {
            listener.ultraBoost.resultShown = false;
            listener.ultraBoost.scheduleCompletion(listener.ultraBoost.mediumDelay);
        } else {
            listener.ultraBoost.optionsLayout.setVisibility(android.view.View.INVISIBLE);
        }
    }

    @Override
    public void onShowFailed(AdFailure adError) {
        Log.d(listener.ultraBoost.TAG, "Ad failed to show.");
        // Dropping the failed ad lets a new one load, and canShowAd allows another attempt.
        listener.ultraBoost.rewardedAd = null;
        listener.ultraBoost.canShowAd = true;
    }

    @Override
    public void onShown() {
        Log.d(listener.ultraBoost.TAG, "Ad was shown.");
        listener.ultraBoost.rewardedAd = null;
    }
}

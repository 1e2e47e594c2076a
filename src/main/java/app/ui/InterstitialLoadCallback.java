/*
 * Handles the result of an interstitial load for a BaseBoostActivity. Either outcome removes the
 * pending adTimeoutTask. On success the ad is stored, given a FullScreenAdCallback that routes its
 * events back through this loader, and shown at once. On failure it is cleared, and a tag 0
 * TaggedRunnable navigates after initDelay.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BaseBoostActivity activity;
    public InterstitialLoadCallback(BaseBoostActivity activity) { this.activity = activity; }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i(activity.className, loadAdError.getMessage());
        activity.interstitialAd = null;
        // Removing the timeout stops a second, timed navigation from also firing.
        activity.timeoutHandler.removeCallbacks(activity.adTimeoutTask);
        activity.runOnUiThread(new TaggedRunnable(0, this));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.timeoutHandler.removeCallbacks(activity.adTimeoutTask);
        activity.interstitialAd = interstitialAd;
        // The callback is attached before show, so no show or dismiss event is missed.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        activity.interstitialAd.show(activity);
        Log.i(activity.className, "onAdLoaded");
    }
}

/*
 * Handles the result of an interstitial ad load for BoostActivity. On failure it clears the stored
 * ad and runs a MultiTask on the UI thread. On success it stores the ad, attaches a
 * FullScreenAdCallback that points back here, and shows the ad at once.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final BoostActivity host;

    public AdLoadCallback(BoostActivity boostActivity) {
        this.host = boostActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        Log.i(host.TAG, loadError.getMessage());
        host.interstitialAd = null;
        // Cancels the pending timeout so it cannot also fire after this failure has been handled.
        host.handler.removeCallbacks(host.timeoutRunnable);
        // MultiTask kind 0 is posted through runOnUiThread because this callback's thread is not
        // assumed to be the UI thread.
        this.host.runOnUiThread(new MultiTask(this, 0));
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        host.interstitialAd = interstitialAd;
        // The full-screen callback keeps this load callback as its owner, which is how
        // AdDismissedRunnable later reaches host.
        host.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        host.interstitialAd.show(host);
        Log.i(host.TAG, "onAdLoaded");
        // The ad is already showing, so the load timeout is removed here as well.
        host.handler.removeCallbacks(host.timeoutRunnable);
    }
}

/*
 * Reacts to full-screen ad events for the loader's activity. A dismissal or a failure to show
 * posts navigation to the UI thread. A dismissal or a successful show clears the activity's
 * interstitialAd.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;
    public FullScreenAdCallback(InterstitialLoadCallback loader) { this.loader = loader; }
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        loader.activity.runOnUiThread(new AdDismissRunnable(this));
        loader.activity.interstitialAd = null;
    }
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // A failure to show leaves interstitialAd set.
        loader.activity.runOnUiThread(new AdFailedRunnable(this));
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}

/*
 * Keeps AppOpenManager's shared state in step with an app open ad and hands control back to the
 * splash screen. On dismissal it drops the spent ad, clears the static isShowingAd flag and
 * preloads a replacement. Both dismissal and a failed show call runAfterDelay(3000) on the splash
 * screen.
 */
package app.ui;

import com.quameza.gameboostermega.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Continues the splash flow when the app open ad closes or fails
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
        
        // The delayed step is skipped when the splash activity is already finishing, so a closing
        // screen is not continued.
        if (!manager.splashScreen.isFinishing()) {
            manager.splashScreen.runAfterDelay(3000);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        
        if (!manager.splashScreen.isFinishing()) {
            manager.splashScreen.runAfterDelay(3000);
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        
        AppOpenManager.isShowingAd = true;
    }
}

package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.quameza.gameboostermega.AppOpenManager;

/**
 * Reacts to the ad's dismissal, show failure and show. On the first two it resumes the current
 * activity after 3000 ms unless that activity is finishing.
 */
public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the shown ad and preloads the next one before resuming, so a later open can show
        // a fresh ad.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
        if (!manager.currentActivity.isFinishing()) {
            manager.currentActivity.continueAfterDelay(3000);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The error path does not reload. It only resumes the current activity.
        if (!manager.currentActivity.isFinishing()) {
            manager.currentActivity.continueAfterDelay(3000);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}

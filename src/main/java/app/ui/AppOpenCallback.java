package app.ui;

import com.quameza.gameboostermega.AppOpenManager;

/**
 * Reacts to the ad callbacks a, b and d. On a or b it resumes the current activity after 3000 ms
 * unless that activity is finishing.
 */
public class AppOpenCallback extends z2.k_2 {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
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
    public void b(z2.a_2 adError) {
        // The error path does not reload. It only resumes the current activity.
        if (!manager.currentActivity.isFinishing()) {
            manager.currentActivity.continueAfterDelay(3000);
        }
    }

    @Override
    public void d() {
        AppOpenManager.isShowingAd = true;
    }
}

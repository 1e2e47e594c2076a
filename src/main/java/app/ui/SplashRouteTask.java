/*
 * A Runnable with two uses, picked by mode. Mode 0 rebuilds an AddWhiteList's list, and any other
 * value routes a SplashScreen onward. Once privacy has been accepted, routing opens MainActivity
 * and finishes the splash; otherwise it shows the privacy panel.
 */
package app.ui;

import android.content.Intent;

import com.quameza.gameboostermega.AddWhiteList;
import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.SplashScreen;

public final class SplashRouteTask implements Runnable {
    public final int mode;
    public final BaseBoostActivity target;

    public SplashRouteTask(BaseBoostActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            AddWhiteList whiteList = (AddWhiteList) target;
            whiteList.refreshList();
        } else {
            SplashScreen splash = (SplashScreen) target;
            // Only "debug" and "release" are handled, and any other buildType leaves the splash as
            // it is. buildType must be non-null, or equals throws NullPointerException.
            String buildType = splash.buildType;
            // The splash and AppOpenManager both post this route on a cold start; once the splash
            // has moved on to MainActivity, the later one has nothing left to do.
            if (splash.isFinishing()) {
                return;
            }
            if (buildType.equals("debug")) {
                if (splash.privacyAccepted) {
                    splash.startActivity(new Intent(splash.activity, MainActivity.class));
                    splash.finish();
                } else {
                    // The debug path posts the panel through runOnUiThread, which runs it at once
                    // if already on the UI thread. The release path calls showPrivacyPanel
                    // directly on the current thread.
                    splash.runOnUiThread(new SplashActionRunnable(0, splash));
                }
            } else if (buildType.equals("release")) {
                if (splash.privacyAccepted) {
                    splash.startActivity(new Intent(splash.activity, MainActivity.class));
                    splash.finish();
                } else {
                    splash.showPrivacyPanel();
                }
            }
        }
    }
}

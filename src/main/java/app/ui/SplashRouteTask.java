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
        // Mode 0 expects an AddWhiteList target. Any other mode expects a SplashScreen target.
        if (mode == 0) {
            AddWhiteList whiteList = (AddWhiteList) target;
            int ignored = AddWhiteList.emptyIndex;
            whiteList.refreshList();
        } else {
            SplashScreen ss = (SplashScreen) target;
            String buildType = ss.buildType;
            // The splash and AppOpenManager both post this route on a cold start; once the splash
            // has moved on to MainActivity, the later one has nothing left to do.
            if (ss.isFinishing()) {
                return;
            }
            // Only "debug" and "release" route. Any other build type does nothing, and a null
            // buildType throws.
            if (buildType.equals("debug")) {
                if (ss.privacyAccepted) {
                    // Finishing after starting MainActivity takes the splash off the back stack.
                    ss.startActivity(new Intent(ss.activity, MainActivity.class));
                    ss.finish();
                } else {
                    // Debug posts the panel to the UI thread. Release calls it directly on the
                    // current thread.
                    ss.runOnUiThread(new SplashActionRunnable(0, ss));
                }
            } else if (buildType.equals("release")) {
                if (ss.privacyAccepted) {
                    ss.startActivity(new Intent(ss.activity, MainActivity.class));
                    ss.finish();
                } else {
                    ss.showPrivacyPanel();
                }
            }
        }
    }
}

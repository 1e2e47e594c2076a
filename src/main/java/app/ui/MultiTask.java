/*
 * Runs one of three jobs picked by mode. Mode 0 takes the BoostActivity host of an ad callback and
 * completes its boost after shortDelay, 2000 ms. Mode 1 routes a SplashScreen by build type and
 * state. Any other mode casts the task to c7.d_2 and calls b(false).
 */
package app.ui;

import android.content.Intent;

import com.quameza.gameboostermega.Kilitle;
import com.quameza.gameboostermega.SplashScreen;

public final class MultiTask implements Runnable {
    public final Object task;
    public final int mode;

    public MultiTask(Object obj, int mode) {
        this.mode = mode;
        this.task = obj;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                AdLoadCallback defaultTask = (AdLoadCallback) this.task;
                BoostActivity boostActivity = defaultTask.host;
                boostActivity.scheduleCompletion(boostActivity.shortDelay);
                break;
            case 1:
                SplashScreen localSplashScreen = (SplashScreen) this.task;
                // Debug builds skip the unlock check and post loadAndContinue to the UI thread.
                // For "release", a locked app opens Kilitle and finishes the splash, while an
                // unlocked one opens the next screen or loads first. Any other build type does
                // nothing.
                if (localSplashScreen.buildType.equals("debug")) {
                    if (localSplashScreen.loaded) {
                        localSplashScreen.openNext();
                    } else {
                        localSplashScreen
                                .runOnUiThread(() -> localSplashScreen.loadAndContinue());
                    }
                } else if (localSplashScreen.buildType.equals("release")) {
                    if (!localSplashScreen.unlocked) {
                        Intent localIntent = new Intent(localSplashScreen.context, Kilitle.class);
                        localSplashScreen.startActivity(localIntent);
                        localSplashScreen.finish();
                    } else {
                        if (localSplashScreen.loaded) {
                            localSplashScreen.openNext();
                        } else {
                            localSplashScreen.loadAndContinue();
                        }
                    }
                }
                break;
            default:
                c7.d_2 instance = (c7.d_2) this.task;
                instance.b(false);
                break;
        }
    }
}

/*
 * A Runnable that dispatches on a mode code: mode 0 shows the SplashScreen's privacy panel, and
 * any other mode does nothing.
 */
package app.ui;

import com.quameza.gameboostermega.SplashScreen;

public final class SplashActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public SplashActionRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 expects a SplashScreen target.
        if (mode == 0) {
            SplashScreen screen = (SplashScreen) target;
            screen.showPrivacyPanel();
        }
    }
}

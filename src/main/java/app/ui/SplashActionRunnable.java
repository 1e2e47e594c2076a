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
        // Mode 0 expects a SplashScreen target. Any other mode expects an f5.r_2 target.
        if (mode == 0) {
            SplashScreen screen = (SplashScreen) target;
            screen.showPrivacyPanel();
        } else {
            f5.r_2 controller = (f5.r_2) target;
            // The popup state read here is both passed on and stored in m.
            boolean showTop = controller.h.isPopupShowing();
            controller.t(showTop);
            controller.m = showTop;
        }
    }
}

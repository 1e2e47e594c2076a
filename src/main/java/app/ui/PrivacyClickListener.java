/*
 * Click handler on the splash screen that asks it to open the privacy policy page at a fixed URL.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.SplashScreen;

public final class PrivacyClickListener implements View.OnClickListener {
    public final SplashScreen splash;

    public PrivacyClickListener(SplashScreen splashScreen) {
        this.splash = splashScreen;
    }

    @Override
    public final void onClick(View view) {
        SplashScreen splashScreen = this.splash;
        splashScreen.openUrl("https://developer.example/privacy-policy-free-fire/");
    }
}

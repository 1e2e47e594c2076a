/*
 * Opens the splash screen's policy page for "terms" when the linked view is tapped.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.SplashScreen;

public final class TermsClickListener implements View.OnClickListener {
    public final SplashScreen splashScreen;

    public TermsClickListener(SplashScreen ss) {
        this.splashScreen = ss;
    }

    @Override
    public final void onClick(View v) {
        splashScreen.openPolicyPage("terms");
    }
}

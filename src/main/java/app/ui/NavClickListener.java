/*
 * One listener class for two screens, chosen by kind. Kind 0 casts the activity to MainActivity
 * and opens AddGame; any other value casts it to SplashScreen and opens the privacy policy page.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.AddGame;
import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.SplashScreen;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseBoostActivity activity;

    public NavClickListener(BaseBoostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0:
            // Pairing kind 0 with an activity that is not a MainActivity throws ClassCastException
            // here.
            MainActivity home = (MainActivity) this.activity;
            home.startActivity(new Intent(home.getApplicationContext(), AddGame.class));
            break;

        default:
            SplashScreen splash = (SplashScreen) activity;
            splash.openPolicyPage("privacy");
            break;
        }
    }
}

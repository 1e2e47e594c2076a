/*
 * Opens a Facebook page on click, trying the app link first and the web address second.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;

public final class OpenFacebookListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenFacebookListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/000000000000000")));
        } catch (Exception e) {
            // Fall back to the web page when the app link cannot be opened
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.facebook.com/examplepage")));
            } catch (Exception e1) {
                // If neither address can be opened, the error is only printed and the click has no
                // visible effect.
                e1.printStackTrace();
            }
        }
    }
}

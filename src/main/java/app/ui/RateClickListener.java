/*
 * Starts an ACTION_VIEW intent on the app's Play Store web URL, then hides the dialog view given
 * at construction and stores dontshowagain as true. When no activity can take the intent, it shows
 * a toast and copies the same URL to the clipboard instead; the hide and the flag still follow.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quameza.gameboostermega.MainActivity;

// opens Google Play To Rate, clicking dialog button
// If it couldn't open Google Play in any case because
// of some device settings copies the link for the user
public final class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View view;

    public RateClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The view parameter is the clicked button, but the field holding the dialog container is what
     * gets hidden below.
     */
    @Override
    public final void onClick(View view) {
        final MainActivity context = activity;
        try {
            final String appId = "com.quameza.gameboostermega";
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The toast uses the activity's context field, while the clipboard lookup goes through
            // the activity itself.
            Toast.makeText(context.context, "Play store or webview not found! Link copied!", Toast.LENGTH_SHORT).show();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Copied Link", "https://play.google.com/store/apps/details?id=" + "com.quameza.gameboostermega"));
        }
        
        // Hide dialog
        this.view.setVisibility(View.GONE);
        
        // Disable further dialogs
        if (activity.prefsEditor != null) {
            // The flag is written only when prefsEditor exists; otherwise the dialog is hidden but
            // can appear again.
            activity.prefsEditor.putBoolean("dontshowagain", true);
            activity.prefsEditor.apply();
        }
    }
}

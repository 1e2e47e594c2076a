/*
 * Click handler for the rating prompt's rate button. It opens the app's Play Store page through a
 * VIEW intent. If no activity can handle that intent, it shows a toast and copies the link to the
 * clipboard. Either way it hides the prompt and, when an editor exists, marks the prompt as not to
 * be shown again.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quameza.gameboostermega.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    public RateAppClickListener(MainActivity mainActivity, SharedPreferences.Editor editor) {
        this.activity = mainActivity;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The action string equals Intent.ACTION_VIEW, so any browser or store app that
            // handles the https link can open it.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.quameza.gameboostermega"));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Play store or webview not found! Link copied!", Toast.LENGTH_SHORT).show();
            ((ClipboardManager) activity.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText("Copied Link",
                    "https://play.google.com/store/apps/details?id=com.quameza.gameboostermega"));
        }
        // This runs after both the success and the fallback path, so the prompt is dismissed
        // whether or not the store opened.
        activity.rateLayout.setVisibility(View.GONE);
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
    }
}

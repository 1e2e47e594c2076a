/*
 * Click handler for the rating prompt's "don't show again" button: it stores dontshowagain=true
 * when it has an editor and always hides the prompt.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;

public final class DontShowAgainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    public DontShowAgainClickListener(MainActivity mainActivity, SharedPreferences.Editor editor) {
        this.activity = mainActivity;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // With a null editor the flag is not saved, so the prompt is hidden only for now.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
        activity.rateLayout.setVisibility(View.GONE);
    }
}

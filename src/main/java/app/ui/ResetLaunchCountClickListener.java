/*
 * Click handler for the rating prompt's "later" button: it sets launch_count back to 0 and hides
 * the prompt.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;

public final class ResetLaunchCountClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SharedPreferences.Editor editor;

    public ResetLaunchCountClickListener(MainActivity mainActivity, SharedPreferences.Editor editor) {
        this.activity = mainActivity;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        // Only the launch counter is written here, and dontshowagain is left as it is, unlike the
        // rate and dismiss handlers. The editor is used without a null check.
        editor.putLong("launch_count", 0L);
        editor.apply();
        activity.rateLayout.setVisibility(View.GONE);
    }
}

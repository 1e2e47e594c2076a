/*
 * Handles the "don't show again" button: it stores true under dontshowagain through the activity's
 * prefsEditor and hides the view given at construction.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.MainActivity;

// If don't show again clicked this listener will
// operate
public final class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View view;

    public DismissClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Disable further dialogs
        MainActivity context = activity;
        // With no editor, the preference is not saved, but the dialog view is still hidden.
        if (context.prefsEditor != null) {
            context.prefsEditor.putBoolean("dontshowagain", true);
            context.prefsEditor.apply();
        }
        // hide dialog
        this.view.setVisibility(View.GONE);
    }
}

/*
 * Finishes the "Gfx Result" type: shows the completed text, calls showFinalState and stores the
 * activity's three float values, each with its own editor.
 */
package app.ui;

import android.content.SharedPreferences;

import com.quameza.gameboostermega.R;

public final class CompletedRunnable implements Runnable {
    public final BoostActivity activity;

    public CompletedRunnable(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.logView.setText("");
        activity.logView.setText(R.string.completed);
        activity.showFinalState();
        float value = activity.resValue;
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putFloat("resValue", value);
        editor.apply();
        value = activity.fpsValue;
        editor = activity.prefs.edit();
        editor.putFloat("fpsValue", value);
        editor.apply();
        value = activity.grpValue;
        editor = activity.prefs.edit();
        editor.putFloat("grpValue", value);
        editor.apply();
    }
}

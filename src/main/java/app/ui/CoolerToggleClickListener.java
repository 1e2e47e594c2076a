/*
 * Toggles UltraBoost's cooler. An unchecked switch sends the user to watchAdForBoost with 1. A
 * checked one is turned off, saved as "Cooler" = 0 and mirrored in coolerState.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.UltraBoost;

public final class CoolerToggleClickListener implements View.OnClickListener {
    public final UltraBoost activity;

    public CoolerToggleClickListener(UltraBoost activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.coolerSwitch.isChecked()) {
            activity.watchAdForBoost(1);
        } else {
            // The switch is enabled only around the uncheck and disabled again afterward, which
            // leaves it unchecked and non-interactive.
            activity.coolerSwitch.setEnabled(true);
            activity.coolerSwitch.setChecked(false);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("Cooler", 0);
            editor.apply();
            activity.coolerState = 0;
            activity.coolerSwitch.setEnabled(false);
        }
    }
}

/*
 * Click handler for the cooler switch. When the switch is unchecked, it asks UltraBoost to show an
 * ad for boost type 1. When it is checked, it unchecks it, stores Cooler as 0, clears coolerState
 * and leaves the switch disabled.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.UltraBoost;

public final class CoolerToggleListener implements View.OnClickListener {
    public final UltraBoost ultraBoost;

    public CoolerToggleListener(UltraBoost ultraBoost) {
        this.ultraBoost = ultraBoost;
    }

    @Override
    public final void onClick(View view) {
        if (!ultraBoost.coolerSwitch.isChecked()) {
            ultraBoost.watchAdForBoost(1);
            return;
        }
        ultraBoost.coolerSwitch.setEnabled(true);
        ultraBoost.coolerSwitch.setChecked(false);
        SharedPreferences.Editor edit = ultraBoost.prefs.edit();
        edit.putInt("Cooler", 0);
        edit.apply();
        ultraBoost.coolerState = 0;
        ultraBoost.coolerSwitch.setEnabled(false);
    }
}

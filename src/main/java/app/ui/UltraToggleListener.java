/*
 * Click handler for the ultra switch. When the switch is unchecked, it asks UltraBoost to show an
 * ad for boost type 0. When it is checked, it unchecks it, saves Ultra as 0, clears ultraState and
 * leaves the switch disabled.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.UltraBoost;

public final class UltraToggleListener implements View.OnClickListener {
    public final UltraBoost ultraBoost;

    public UltraToggleListener(UltraBoost ultraBoost) {
        this.ultraBoost = ultraBoost;
    }

    @Override
    public final void onClick(View view) {
        if (!ultraBoost.ultraSwitch.isChecked()) {
            ultraBoost.watchAdForBoost(0);
            return;
        }
        ultraBoost.ultraSwitch.setEnabled(true);
        ultraBoost.ultraSwitch.setChecked(false);
        SharedPreferences.Editor edit = ultraBoost.prefs.edit();
        edit.putInt("Ultra", 0);
        edit.apply();
        ultraBoost.ultraState = 0;
        ultraBoost.ultraSwitch.setEnabled(false);
    }
}

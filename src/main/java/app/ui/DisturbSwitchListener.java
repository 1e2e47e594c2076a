/*
 * Each time the user flips the switch, its new checked state is saved through BoostSettings under
 * the "disturb" key.
 */
package app.ui;

import com.quameza.gameboostermega.BoostSettings;
import com.suke.widget.SwitchButton;

public final class DisturbSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final BoostSettings settings;
    public DisturbSwitchListener(BoostSettings settings){ this.settings = settings; }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean disturb) {
        this.settings.savePrefBoolean("disturb", disturb);
    }
}

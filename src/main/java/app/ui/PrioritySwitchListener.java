/*
 * Each time the user flips the switch, its new checked state is saved through BoostSettings under
 * the "priority" key.
 */
package app.ui;

import com.quameza.gameboostermega.BoostSettings;
import com.suke.widget.SwitchButton;

public final class PrioritySwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final BoostSettings settings;
    public PrioritySwitchListener(BoostSettings settings){ this.settings = settings; }
    @Override
    public final void onCheckedChanged(SwitchButton view, boolean priority) {
        settings.savePrefBoolean("priority", priority);
    }
}

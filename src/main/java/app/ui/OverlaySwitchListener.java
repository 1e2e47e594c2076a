/*
 * Saves the overlay switch's new state as the "showOverlay" boolean through BoostSettings each
 * time the switch changes.
 */
package app.ui;

import com.quameza.gameboostermega.BoostSettings;
import com.suke.widget.SwitchButton;

public final class OverlaySwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final BoostSettings settings;

    public OverlaySwitchListener(BoostSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean checked) {
        settings.savePrefBoolean("showOverlay", checked);
    }
}

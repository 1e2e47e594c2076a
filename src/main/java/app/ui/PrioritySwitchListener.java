package app.ui;

import com.quameza.gameboostermega.BoostSettings;
import com.suke.widget.SwitchButton;

public final class PrioritySwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final Object settings;
    public PrioritySwitchListener(Object settings){ this.settings = settings; }
    @Override
    public final void onCheckedChanged(SwitchButton view, boolean priority) {
        ((BoostSettings)settings).savePrefBoolean("priority", priority);
    }
}

/*
 * Saves the selected jitter option's position as an int under "jitter" through
 * BoostSettings.savePrefInt, which takes the value before the key.
 */
package app.ui;

import com.quameza.gameboostermega.BoostSettings;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class JitterSpinnerListener implements MaterialSpinner.OnItemSelectedListener {
    public final BoostSettings settings;

    public JitterSpinnerListener(BoostSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object value) {
        settings.savePrefInt(position, "jitter");
    }
}

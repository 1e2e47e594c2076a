/*
 * Reacts to the connection-type spinner by warning, in a Snackbar, when the chosen network is off,
 * then saves the chosen position. Position 1 needs Wi-Fi, 2 needs mobile data and 3 needs both.
 * The warning never blocks the choice, because the position is stored in every case.
 */
package app.ui;

import android.content.SharedPreferences;

import com.quameza.gameboostermega.BoostSettings;
import com.quameza.gameboostermega.R;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ConnectionTypeSelectedListener implements MaterialSpinner.OnItemSelectedListener {
    public final BoostSettings settings;

    public ConnectionTypeSelectedListener(BoostSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        if (position == 2 && !settings.isMobileDataEnabled()) {
            Snackbar.make(settings.findViewById(android.R.id.content), R.string.enable_mobile, Snackbar.LENGTH_LONG).show();
        }
        if (position == 1 && !settings.wifiManager.isWifiEnabled()) {
            Snackbar.make(settings.findViewById(android.R.id.content), R.string.enable_wifi, Snackbar.LENGTH_LONG).show();
        }
        // For "both", only one message is shown, chosen by which radio is off: for example, Wi-Fi
        // off and mobile on shows enable_wifi, and both off shows enable_both.
        if (position == 3) {
            if (!settings.isMobileDataEnabled() && !settings.wifiManager.isWifiEnabled()) {
                Snackbar.make(settings.findViewById(android.R.id.content), R.string.enable_both, Snackbar.LENGTH_LONG).show();
            }
            if (!settings.wifiManager.isWifiEnabled() && settings.isMobileDataEnabled()) {
                Snackbar.make(settings.findViewById(android.R.id.content), R.string.enable_wifi, Snackbar.LENGTH_LONG).show();
            }
            if (!settings.isMobileDataEnabled() && settings.wifiManager.isWifiEnabled()) {
                Snackbar.make(settings.findViewById(android.R.id.content), R.string.enable_mobile, Snackbar.LENGTH_LONG).show();
            }
        }
        // Runs after any warning, so the stored "adapter" value always matches the spinner, even
        // when the chosen network is disabled; apply writes it asynchronously.
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt("adapter", position);
        editor.apply();
    }
}

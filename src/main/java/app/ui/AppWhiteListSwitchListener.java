/*
 * Saves a whitelist row's switch state under "onWhite_" plus the package name, the same key
 * WhiteListAdapter reads when setting the switch. It then calls the static
 * BoostSettings.showWhiteListApps.
 */
package app.ui;

import android.content.SharedPreferences;

import com.quameza.gameboostermega.BoostSettings;
import com.suke.widget.SwitchButton;

public final class AppWhiteListSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final WhiteListAdapter adapter;
    public final AppInfo app;

    public AppWhiteListSwitchListener(WhiteListAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean checked) {
        SharedPreferences.Editor editor = adapter.prefs.edit();
        editor.putBoolean("onWhite_" + app.packageName, checked);
        editor.apply();
        // This runs after apply, whose in-memory update is already visible to later reads of the
        // same preferences.
        BoostSettings.showWhiteListApps();
    }
}

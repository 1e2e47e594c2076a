/*
 * Stores the new switch state under "onWhite_" plus the app's package name, the same key
 * AppListAdapter2 reads, then calls BoostSettings.showWhiteListApps.
 */
package app.ui;

import android.content.SharedPreferences;

import com.quameza.gameboostermega.BoostSettings;
import com.suke.widget.SwitchButton;

public final class WhitelistSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final AppListAdapter2 adapter;
    public final AppInfo app;

    public WhitelistSwitchListener(AppListAdapter2 adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        SharedPreferences.Editor editor = adapter.prefs.edit();
        editor.putBoolean("onWhite_" + app.packageName, isChecked);
        // apply updates the in-memory preferences at once, so code that reads them afterwards sees
        // the new value.
        editor.apply();
        BoostSettings.showWhiteListApps();
    }
}

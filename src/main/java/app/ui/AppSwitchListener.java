/*
 * Saves one app's switch state: every check change writes the new boolean into the adapter's
 * shared preferences, keyed by that app's package name, and apply commits it in the background.
 */
package app.ui;

import android.content.SharedPreferences;

import com.suke.widget.SwitchButton;

public final class AppSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;
    public final AppInfo app;

    public AppSwitchListener(AppListAdapter appListAdapter, AppInfo appInfo) {
        this.adapter = appListAdapter;
        this.app = appInfo;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        SharedPreferences.Editor edit = adapter.prefs.edit();
        edit.putBoolean(app.packageName, isChecked);
        edit.apply();
    }
}

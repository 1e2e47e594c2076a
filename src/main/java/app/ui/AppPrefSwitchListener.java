/*
 * Stores the on/off state of a row's switch in an AppListAdapter, using the adapter's shared
 * preferences and the bare package name as the key.
 */
package app.ui;

import android.content.SharedPreferences;

import com.suke.widget.SwitchButton;

public final class AppPrefSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;
    public final AppInfo app;

    public AppPrefSwitchListener(AppListAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean checked) {
        SharedPreferences.Editor editor = adapter.prefs.edit();
        editor.putBoolean(app.packageName, checked);
        // apply updates memory at once and writes to disk in the background, so the UI thread is
        // not blocked.
        editor.apply();
    }
}

package app.ui;

import android.content.SharedPreferences;

import com.suke.widget.SwitchButton;

public final class AppPrefSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final AppListAdapter holder;
    public final AppInfo app;

    public AppPrefSwitchListener(AppListAdapter holder, AppInfo app) {
        this.holder = holder;
        this.app = app;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean checked) {
        SharedPreferences.Editor editor = holder.prefs.edit();
        // The key is the bare package name, unlike the "onWhite_" keys, so the two settings are
        // stored separately.
        editor.putBoolean(app.packageName, checked);
        editor.apply();
    }
}

package app.ui;

import android.content.SharedPreferences;

import com.suke.widget.SwitchButton;

public final class AppPrefSwitchListener implements SwitchButton.d_2 {
    public final AppListAdapter holder;
    public final AppInfo app;

    public AppPrefSwitchListener(AppListAdapter holder, AppInfo app) {
        this.holder = holder;
        this.app = app;
    }

    @Override
    public final void a(boolean checked) {
        SharedPreferences.Editor editor = holder.prefs.edit();
        // The key is the bare package name, unlike the "onWhite_" keys, so the two settings are
        // stored separately.
        editor.putBoolean(app.packageName, checked);
        editor.apply();
    }
}

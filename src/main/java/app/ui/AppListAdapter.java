/*
 * Backs a list of apps with rows that show each app's icon and label, plus a switch tied to a
 * boolean preference keyed by the app's package name. getView reuses a recycled row when one is
 * given. It attaches an AppPrefSwitchListener for the current app and then sets the switch from
 * the default SharedPreferences, where a missing key reads as false.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.gameboostermega.R;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so getCount and getView read whatever it holds at
     * the time they are called.
     */
    public final List<AppInfo> apps;
    public final LayoutInflater inflater;
    public final SharedPreferences prefs;

    public AppListAdapter(Context c, ArrayList<AppInfo> apps) {
        this.apps = apps;
        inflater = LayoutInflater.from(c);
        prefs = PreferenceManager.getDefaultSharedPreferences(c);
    }

    public int getCount() {
        return apps.size();
    }

    public Object getItem(int i) {
        return apps.get(i);
    }

    /**
     * The row position doubles as the id, so ids are not stable when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {

            view = inflater.inflate(R.layout.app_list_item, parent, false);
        }

        final AppInfo currentApp = apps.get(position);

        TextView name = view.findViewById(R.id.appName);
        ImageView icon = view.findViewById(R.id.app_icon);
        final SwitchButton switchButton = view.findViewById(R.id.switch2);

		// Set view
        icon.setImageDrawable(currentApp.icon);
        name.setText(currentApp.label);

        // The listener is replaced before setChecked runs, so on a recycled row the previous app's
        // listener is gone before this row's saved state is applied.
        switchButton.setOnCheckedChangeListener(new AppPrefSwitchListener(this, currentApp));
        switchButton.setChecked(prefs.getBoolean(currentApp.packageName, false));

        return view;
    }
}

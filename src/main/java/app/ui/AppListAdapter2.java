/*
 * Binds a list of AppInfo entries to rows that each show an icon, a label and a switch. The switch
 * state lives in default shared preferences under "onWhite_" plus the package name. getView reads
 * that flag and attaches a WhitelistSwitchListener, which writes the flag back when the switch is
 * toggled.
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

import java.util.List;

public class AppListAdapter2 extends BaseAdapter {

    public LayoutInflater inflater;
    public SharedPreferences prefs;
    public AppListAdapter2(Context context, List<AppInfo> apps) {
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public List<AppInfo> apps; // list of apps

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the position rather than the app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_list_item, parent, false);
        }

        AppInfo app = apps.get(position);
        TextView textViewAppName = (TextView) convertView.findViewById(R.id.appName);
        ImageView imageViewAppIcon = (ImageView) convertView.findViewById(R.id.app_icon);
        SwitchButton switchButton = convertView.findViewById(R.id.switch2);

        imageViewAppIcon.setImageDrawable(app.icon);
        textViewAppName.setText(app.label);
        // The listener is replaced before setChecked, so any callback fired while the state is
        // restored writes this app's key and not the key of the app a recycled row showed before.
        // A missing key reads as false.
        switchButton.setOnCheckedChangeListener(new WhitelistSwitchListener(this, app));
        switchButton.setChecked(prefs.getBoolean("onWhite_" + app.packageName, false));
        return convertView;
    }
}

/*
 * Grid adapter that shows each app's icon and label from a list kept by reference, giving each
 * row's layout an EmptyClickListener. It stores no preference state. getItem returns null and
 * getItemId returns 0 for every position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quameza.gameboostermega.BoostSettings;
import com.quameza.gameboostermega.R;

import java.util.ArrayList;
import java.util.List;

public final class WhitelistAdapter extends BaseAdapter {
    public static final int ZERO_FLAG = 0;
    public final List<AppInfo> apps;
    public final LayoutInflater inflater;

    public WhitelistAdapter(BoostSettings activity, ArrayList<AppInfo> apps) {
        this.apps = apps;
        inflater = LayoutInflater.from(activity);
    }

    public final int getCount() {
        return apps.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup viewGroup) {

        View view = convertView;
        if (convertView == null) {
            // The row is inflated with a null parent, so the root layout params from
            // whitelist_grid_item are not applied; only a recycled view skips inflation.
            view = inflater.inflate(R.layout.whitelist_grid_item, null);

        }
        TextView name = view.findViewById(R.id.appName);
        ImageView icon = view.findViewById(R.id.app_icon);
        ConstraintLayout cons = view.findViewById(R.id.cons);

        icon.setImageDrawable(apps.get(position).icon);
        name.setText(apps.get(position).label);
        // A new listener is set on each bind, replacing any listener left from the view's previous
        // use.
        cons.setOnClickListener(new EmptyClickListener());

        return view;
    }
}

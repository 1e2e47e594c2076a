/*
 * Shows a grid of AppInfo entries, each cell with the icon and label of the entry at that
 * position. A cell is reused when the grid passes one back, and its layout gets
 * EmptyClickListener.INSTANCE as its click listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quameza.gameboostermega.R;

import java.util.List;

/**
 * Adapter for whitelist grid.
 */
public class WhitelistGridAdapter  extends BaseAdapter {
    public static final int ITEM_ID = 0;
    public LayoutInflater inflater;

    public WhitelistGridAdapter(Context context, List<AppInfo> apps) {
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
    }

    public final List<AppInfo> apps; // list of apps

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem gives null and getItemId gives 0 for every position, so code that needs an entry
        // must read apps directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return ITEM_ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With no parent given, the root layout parameters of the item are not applied against
            // the grid.
            convertView = inflater.inflate(R.layout.whitelist_grid_item, null);
        }
        TextView textViewAppName = (TextView) convertView.findViewById(R.id.appName);
        ImageView imageViewAppIcon = (ImageView) convertView.findViewById(R.id.app_icon);
        ConstraintLayout appListItem = convertView.findViewById(R.id.cons);
        imageViewAppIcon.setImageDrawable(apps.get(position).icon);
        textViewAppName.setText(apps.get(position).label);
        appListItem.setOnClickListener(EmptyClickListener.INSTANCE);
        return convertView;
    }
}

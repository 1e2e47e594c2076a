/*
 * Feeds AppInfo entries into a grid with one app_grid_item cell per app, each showing the app's
 * icon and label. Tapping a cell's container starts BoostGameResult for that app. The launch goes
 * through AppResultClickListener, which reads this adapter's apps list and context back by
 * position.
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

import java.util.ArrayList;
import java.util.List;

public final class AppGridAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, not a copy. AppResultClickListener indexes into it at tap
     * time, so it must keep the same order the cells were bound with.
     */
    public final List<AppInfo> apps;
    public final Context context;
    public final LayoutInflater inflater;

    public AppGridAdapter(Context context, ArrayList apps) {
        this.context = context;
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.apps.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled cell is reused and only a missing one is inflated. Each call rebinds the
        // icon, label and click listener, so nothing from the cell's previous row remains.
        if (view == null) {
            view = this.inflater.inflate(R.layout.app_grid_item, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.appName);
        ImageView imageView = (ImageView) view.findViewById(R.id.app_icon);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cons);
        imageView.setImageDrawable(apps.get(position).icon);
        textView.setText(apps.get(position).label);
        // A fresh listener is created on each bind and captures the current position, so a
        // recycled cell opens the app it now shows.
        constraintLayout.setOnClickListener(new AppResultClickListener(this, position));
        return view;
    }
}

/*
 * Lists apps with one whitelist switch per row. Each switch is set from the "onWhite_" plus
 * package-name boolean in default shared preferences. Changes flow back through
 * AppWhiteListSwitchListener, which writes that same key.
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

public final class WhiteListAdapter extends BaseAdapter {
    public final List<AppInfo> apps;
    public final LayoutInflater inflater;
    public final SharedPreferences prefs;

    /**
     * Keeps the caller's list and the default preferences. getItem returns the AppInfo at a
     * position, and getItemId returns the position itself.
     */
    public WhiteListAdapter(Context ctx, ArrayList apps) {
        this.apps = apps;
        this.inflater = LayoutInflater.from(ctx);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    @Override
    public final int getCount() {
        return apps.size();
    }

    @Override
    public final Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_list_item, parent, false);
        }
        AppInfo app = apps.get(position);
        TextView labelView = (TextView) convertView.findViewById(R.id.appName);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.app_icon);
        SwitchButton sw = (SwitchButton) convertView.findViewById(R.id.switch2);
        iconView.setImageDrawable(app.icon);
        labelView.setText(app.label);
        // A new listener is set on every bind and replaces the one left by a recycled row, so
        // toggles apply to the app this row now shows.
        sw.setOnCheckedChangeListener(new AppWhiteListSwitchListener(this, app));
        String key = "onWhite_" + app.packageName;
        // A missing key defaults to false, so an app that was never toggled shows as not
        // whitelisted. For example, package com.example.game is looked up as
        // onWhite_com.example.game.
        boolean isWhite = prefs.getBoolean(key, false);
        sw.setChecked(isWhite);
        return convertView;
    }
}

/*
 * Hosts the boost settings screen: do-not-disturb, priority and overlay switches, spinners for
 * frequency, jitter and adapter, and a grid of whitelisted apps. onCreate stores the activity in
 * the static instance, saves stopService as true, restores every control from preferences and
 * hands changes to separate listener classes. The static showWhiteListApps fills the grid through
 * instance; it is posted 250 ms after creation and can also be called from outside.
 * canDrawOverlays checks overlay permission, and onActivityResult enables the overlay switch once
 * that permission is granted.
 */
package com.quameza.gameboostermega;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.suke.widget.SwitchButton;

import app.ui.AppInfo;
import app.ui.BaseBoostActivity;
import app.ui.ConnectionTypeSelectedListener;
import app.ui.DisturbSwitchListener;
import app.ui.JitterSpinnerListener;
import app.ui.OverlayPermissionClickListener;
import app.ui.OverlaySwitchListener;
import app.ui.PrioritySwitchListener;
import app.ui.SpinnerFrequencyListener;
import app.ui.WhitelistGridAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

public class BoostSettings extends BaseBoostActivity {

    /**
     * Static so showWhiteListApps can reach the grid without an activity argument. Both this field
     * and instance point at the most recently created screen.
     */
    public static MyGridView gridView;
    public static BoostSettings instance;
    public MaterialSpinner freqSpinner;
    public MaterialSpinner jitterSpinner;
    public MaterialSpinner adapterSpinner;
    public SwitchButton prioritySwitch;
    public SwitchButton disturbSwitch;
    public SwitchButton overlaySwitch;
    public RelativeLayout overlayRow;
    public RelativeLayout waitLayout;
    public LinearLayout overlayOptions;
    public WifiManager wifiManager;
    public String[] freqOptions;
    public String[] jitterOptions;
    public String[] adapterOptions;
    public ShowNotificationIntentService notificationService;
    /**
     * Keeps notificationService in step with the connection: it is null before onServiceConnected
     * and again after a disconnect.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            notificationService = ((ShowNotificationIntentService.ServiceBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            notificationService = null;
        }
    };

    public static void showWhiteListApps() {
        // Does nothing before the first onCreate, while instance is still null.
        if (instance != null) {

            ArrayList<AppInfo> apps = new ArrayList<>();

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance.getApplicationContext());

            List<ApplicationInfo> packages = instance.getPackageManager().getInstalledApplications(0);
            int size = packages.size();
            for (int i = 0; i < size; i++) {
                // System apps are skipped. A user app appears only when its onWhite_<package>
                // preference is true, for example onWhite_com.example.game, and only those apps
                // have their label and icon loaded.
                if ((packages.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    ApplicationInfo info = packages.get(i);
                    AppInfo appInfo = new AppInfo();
                    appInfo.packageName = info.packageName;
                    if (prefs.getBoolean("onWhite_" + appInfo.packageName, false)) {
                        appInfo.label = info.loadLabel(instance.getPackageManager()).toString();
                        appInfo.icon = info.loadIcon(instance.getPackageManager());
                        apps.add(appInfo);
                    }
                }
            }
            // The order comes from AppInfo's natural ordering.
            Collections.sort(apps);
            BaseAdapter adapter = new WhitelistGridAdapter(instance, apps);
            gridView.setAdapter(adapter);
            // Enable nested scrolling on the grid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.setNestedScrollingEnabled(gridView, true);
            } else if (gridView instanceof NestedScrollingChild) {
                ((NestedScrollingChild) gridView).setNestedScrollingEnabled(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    // Reads the hidden getMobileDataEnabled method by reflection.
    public final boolean isMobileDataEnabled() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts as false, so any reflection failure, such as the method being absent, reports
        // mobile data as off.
        boolean mobileDataEnabled = false;
        try {
            // The method is looked up on the manager's runtime class, and setAccessible lets it be
            // invoked even though it is not public.
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            mobileDataEnabled = (Boolean) method.invoke(cm);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mobileDataEnabled;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2323 is handled. If the permission is still missing, the switch keeps
        // its previous state.
        if (requestCode == 2323) {
            if (canDrawOverlays()) {
                overlaySwitch.setEnabled(true);
                overlaySwitch.setChecked(true);
                // Once permission is granted, the row stops taking clicks and focus, so its
                // permission listener no longer fires.
                overlayRow.setClickable(false);
                overlayRow.setFocusable(false);
            }
        }
    }

    public final boolean canDrawOverlays() {
        // From Marshmallow on, the system overlay setting decides. Earlier versions check whether
        // SYSTEM_ALERT_WINDOW is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return Settings.canDrawOverlays(BoostSettings.this);
        else
            return (BoostSettings.this.checkCallingOrSelfPermission("android.permission.SYSTEM_ALERT_WINDOW") == PackageManager.PERMISSION_GRANTED);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so the listeners and the delayed showWhiteListApps see this activity.
        instance = this;
        savePrefBoolean("stopService", true);
        setContentView(R.layout.activity_settings);
        waitLayout = findViewById(R.id.wait_rl);
        waitLayout.setVisibility(View.INVISIBLE);

        // Spinner indices into these arrays are what get stored as ints in preferences, so
        // reordering entries changes the meaning of saved values.
        freqOptions = new String[]{
                getString(R.string.disabled),
                getString(R.string.min1),
                getString(R.string.min3),
                getString(R.string.min5),
                getString(R.string.min10)
        };

        jitterOptions = new String[]{
                getString(R.string._default),
                getString(R.string.sip_alg),
                "NAT",
                "Double NAT"
        };

        adapterOptions = new String[]{
                getString(R.string._default),
                "WiFi",
                getString(R.string.mobile),
                "Wifi + " + getString(R.string.mobile)
        };

        ((ScrollView) findViewById(R.id.sv_main)).smoothScrollTo(0, 0);
        gridView = findViewById(R.id.gridview);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        disturbSwitch = findViewById(R.id.switch_disturb);
        prioritySwitch = findViewById(R.id.switch_priority);
        overlaySwitch = findViewById(R.id.switch_showoverlay);
        overlayRow = findViewById(R.id.rl_switchOverlay);
        overlayOptions = findViewById(R.id.ll_overlayOption);

        boolean disturb = isPrefEnabled(instance, "disturb");
        boolean priority = isPrefEnabled(instance, "priority");
        boolean showOverlay = isPrefEnabled(instance, "showOverlay");

        disturbSwitch.setChecked(disturb);
        prioritySwitch.setChecked(priority);
        overlaySwitch.setChecked(showOverlay);
        // The switch can show a saved checked state yet stay disabled until overlay permission
        // exists.
        overlaySwitch.setEnabled(canDrawOverlays());

        disturbSwitch.setOnCheckedChangeListener(new DisturbSwitchListener(BoostSettings.this));
        prioritySwitch.setOnCheckedChangeListener(new PrioritySwitchListener(BoostSettings.this));
        overlaySwitch.setOnCheckedChangeListener(new OverlaySwitchListener(BoostSettings.this));

        overlayRow.setOnClickListener(new OverlayPermissionClickListener(BoostSettings.this));

        // A height of 0 collapses the overlay options. The frequency check below may expand them
        // again.
        overlayOptions.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // The grid is filled 250 ms after creation rather than during onCreate.
        new Handler().postDelayed(
                BoostSettings::showWhiteListApps, 250);

        freqSpinner = (MaterialSpinner) findViewById(R.id.spinner_freq);
        jitterSpinner = (MaterialSpinner) findViewById(R.id.spinner_jitter);
        adapterSpinner = (MaterialSpinner) findViewById(R.id.spinner_adapter);

        freqSpinner.setItems(freqOptions);
        jitterSpinner.setItems(jitterOptions);
        adapterSpinner.setItems(adapterOptions);

        // Missing keys give index 0, which is the first entry of each array.
        int freqOption = prefs.getInt("freq", 0);
        int jitterOption = prefs.getInt("jitter", 0);
        int adapterOption = prefs.getInt("adapter", 0);

        // Frequency index 0 is the disabled entry, so the options stay collapsed. Any other index,
        // for example 2 (the min3 entry), expands them to full size.
        if (freqOption == 0) {
            overlayOptions.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            overlayOptions.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Saved indices are applied before the listeners are attached, so restoring them cannot
        // trigger those listeners.
        freqSpinner.setSelectedIndex(freqOption);
        jitterSpinner.setSelectedIndex(jitterOption);
        adapterSpinner.setSelectedIndex(adapterOption);

        freqSpinner.setOnItemSelectedListener(new SpinnerFrequencyListener(BoostSettings.this));
        jitterSpinner.setOnItemSelectedListener(new JitterSpinnerListener(BoostSettings.this));
        adapterSpinner.setOnItemSelectedListener(new ConnectionTypeSelectedListener(BoostSettings.this));
    }

    /**
     * Opens the whitelist picker, whose choices showWhiteListApps reads back from the onWhite_
     * preferences.
     */
    public void addApp(View view) {
        startActivity(new Intent(getApplicationContext(), AddWhiteList.class));
    }

    public void editGameList(View view) {
        startActivity(new Intent(getApplicationContext(), AddGame.class));
    }
}

/*
 * Serves two roles through one target field. As a spinner listener it needs a BoostSettings: it
 * updates the frequency spinner with 0 for position 0 or -1 otherwise, and for position 0 it also
 * binds the notification service and sends it the hide action. It then stores freq as 0, shows the
 * loading view and posts AutoBoostRunnable with the position two seconds later. As an
 * AppRowQueries.Mapper it needs a Map and groups each cursor row into a set keyed by column 0.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.quameza.gameboostermega.BoostSettings;
import com.quameza.gameboostermega.ShowNotificationIntentService;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import data.AppRowQueries;

public final class AutoBoostSpinnerListener implements MaterialSpinner.OnItemSelectedListener, AppRowQueries.Mapper {
    /**
     * Either a BoostSettings or a Map, depending on which interface method is called; the wrong
     * type throws ClassCastException at the cast.
     */
    public final Object target;

    public AutoBoostSpinnerListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object obj) {
        BoostSettings boostSettings = (BoostSettings) this.target;
        if (position != 0) {
            boostSettings.updateSpinner(boostSettings.freqSpinner, -1);
        } else {
            boostSettings.updateSpinner(boostSettings.freqSpinner, 0);
            Intent intent = new Intent(boostSettings, ShowNotificationIntentService.class);
            // Flag 1 is Context.BIND_AUTO_CREATE. The bind is asynchronous, so notificationService
            // may still be null just below, and refresh is then skipped.
            BoostSettings.appContext.bindService(intent, boostSettings.serviceConnection, 1);
            ShowNotificationIntentService showNotificationIntentService = boostSettings.notificationService;
            if (showNotificationIntentService != null) {
                showNotificationIntentService.refresh();
            }
            intent.setAction("AUTO_BOOST_HIDE");
            BoostSettings.appContext.startService(intent);
        }
        // freq stays 0 during the delay; AutoBoostRunnable writes the selected position
        // afterwards.
        SharedPreferences.Editor edit = boostSettings.prefs.edit();
        edit.putInt("freq", 0);
        edit.apply();
        boostSettings.loadingView.setVisibility(0);
        boostSettings.loadingView.bringToFront();
        // Apply the chosen frequency once the loading view has been shown for two seconds
        new Handler(Looper.getMainLooper()).postDelayed(new AutoBoostRunnable(boostSettings, position), 2000L);
    }

    @Override
    public Object map(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(key));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(key), set);
            }
            set.add(new AppRowQueries.AppRow(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }
}

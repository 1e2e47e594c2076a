/*
 * Second step of an auto-boost frequency change. When the frequency is nonzero, it binds the
 * notification service and starts it with the show action. In every case it then saves the
 * frequency under "freq" and hides the waiting layout.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.BoostSettings;
import com.quameza.gameboostermega.ShowNotificationIntentService;

/**
 * Applies a chosen auto-boost frequency after the delay set in SpinnerFrequencyListener.
 */
public final class AutoBoostRunnable implements Runnable {
    public final BoostSettings settings;
    public final int frequency;

    public AutoBoostRunnable(BoostSettings boostSettings, int frequency) {
        this.settings = boostSettings;
        this.frequency = frequency;
    }

    @Override
    public final void run() {
        // A frequency of zero skips the service work entirely and only stores 0 and hides the wait
        // view.
        if (frequency != 0) {
            Intent intent = new Intent(settings, ShowNotificationIntentService.class);
            BoostSettings.instance.bindService(intent, settings.serviceConnection, Context.BIND_AUTO_CREATE);
            ShowNotificationIntentService showNotificationIntentService = settings.notificationService;
            if (showNotificationIntentService != null) {
                // bindService only requests a connection, so notificationService can still be null
                // here; the overlay removal is then skipped.
                showNotificationIntentService.removeOverlayViews();
            }
            intent.setAction("AUTO_BOOST_SHOW");
            BoostSettings.instance.startService(intent);
        }
        SharedPreferences.Editor edit = settings.prefs.edit();
        edit.putInt("freq", frequency);
        edit.apply();
        // Hides the loading view shown before the delay.
        settings.waitLayout.setVisibility(View.GONE);
    }
}

/*
 * Starts the repeating overlay refresh. It loads default shared preferences into BoosterUtils from
 * the service's static appContext, stores a new Timer in BoosterUtils.refreshTimer and schedules
 * an OverlayRefreshTask on it at a fixed rate.
 */
package app.ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import app.overlay.BoosterUtils;
import app.overlay.OverlayRefreshTask;

import com.quameza.gameboostermega.ShowNotificationIntentService;

import java.util.Timer;

public final class TimerScheduleTask implements Runnable {
    public final WindowManager.LayoutParams layoutParams;
    public final int period;
    public final WindowManager windowManager;
    public final View view;

    public TimerScheduleTask(int period, View view, WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        this.period = period;
        this.view = view;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        Context ctx = ShowNotificationIntentService.appContext;
        BoosterUtils.prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        BoosterUtils.refreshTimer = new Timer();
        OverlayRefreshTask task = new OverlayRefreshTask(ctx, view, windowManager, layoutParams);
        // The first run is immediate because the delay is 0, and period is in milliseconds. For
        // example, 1000 runs the task once a second, and late runs are followed by catch-up runs.
        // A period of zero or less throws IllegalArgumentException.
        BoosterUtils.refreshTimer.scheduleAtFixedRate(task, 0L, (long) period);
    }
}

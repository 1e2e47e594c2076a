/*
 * Schedules the periodic overlay update. When run, it loads the default preferences for the
 * service context into SystemUtils. It then starts a new Timer that runs OverlayUpdateTask at once
 * and again every period milliseconds.
 */
package app.ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.quameza.gameboostermega.ShowNotificationIntentService;

import java.util.Timer;

import app.overlay.OverlayUpdateTask;
import app.overlay.SystemUtils;

/**
 * Starts the overlay refresh timer on run, replacing the shared SystemUtils timer and prefs.
 */
public final class OverlayTimerStarter implements Runnable {
    /**
     * Milliseconds between updates; scheduleAtFixedRate throws IllegalArgumentException if this is
     * zero or negative.
     */
    public final int period;
    public final View view;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;

    public OverlayTimerStarter(int period, View view, WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        this.period = period;
        this.view = view;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        // Reads the static service context, so the service must have set it before this runs.
        Context context = ShowNotificationIntentService.serviceContext;
        SystemUtils.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SystemUtils.timer = new Timer();
        SystemUtils.timer.scheduleAtFixedRate(new OverlayUpdateTask(context, view, windowManager, layoutParams), 0L, period);
    }
}

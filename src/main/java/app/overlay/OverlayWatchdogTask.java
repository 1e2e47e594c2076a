package app.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import java.util.TimerTask;

/**
 * Run every second by OverlayUpdateTask. Once "freq" is 0, which is also its value when unset,
 * this removes the overlay, stops SystemUtils.timer and stops polling.
 */
public class OverlayWatchdogTask extends TimerTask {
    public final Context context;
    public final View view;
    public final WindowManager windowManager;

    public OverlayWatchdogTask(Context context, View view, WindowManager windowManager) {
        this.context = context;
        this.view = view;
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        SystemUtils.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int freq = SystemUtils.prefs.getInt("freq", 0);
        if (freq == 0) {
            ViewRemoverTask viewRemoverTask = new ViewRemoverTask(view, windowManager);
            new Handler(Looper.getMainLooper()).post(viewRemoverTask);
            // SystemUtils.timer must be set before this runs.
            SystemUtils.timer.cancel();
            cancel();
        }
    }
}

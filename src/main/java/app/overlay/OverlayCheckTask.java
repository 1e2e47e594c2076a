package app.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.TimerTask;

/**
 * Polled by a Timer; removes the overlay when the "freq" preference reads 0.
 */
public final class OverlayCheckTask extends TimerTask {
  public final Context context;
  public final View view;
  public final WindowManager windowManager;

  public OverlayCheckTask(Context context, View view, WindowManager windowManager) {
    this.context = context;
    this.view = view;
    this.windowManager = windowManager;
  }

  @Override
  public void run() {
    // Reloads the preferences on each tick into the shared static field.
    BoosterUtils.prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    // a frequency of 0 means the overlay should be removed and refreshing stopped
    if (BoosterUtils.prefs.getInt("freq", 0) == 0) {
      // View removal is posted to the main looper so it runs on the UI thread.
      new Handler(Looper.getMainLooper()).post(new DispatchRunnable(view, 0, windowManager));
      // The static refreshTimer must be assigned before a tick sees freq 0.
      BoosterUtils.refreshTimer.cancel();
      // Stops this poll too, so the removal is posted once.
      cancel();
    }
  }
}

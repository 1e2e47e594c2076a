/*
 * Posted to the main thread by OverlayRefreshTask when the overlay has no window token, it
 * attaches the view to the WindowManager with the given layout params. It first scans the running
 * services for ShowNotificationIntentService. It adds the view only when that service is running
 * and the overlay was requested.
 */
package app.overlay;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.quameza.gameboostermega.ShowNotificationIntentService;

public final class OverlayAddTask implements Runnable {
  public final Context context;
  public final boolean showRequested;
  public final WindowManager windowManager;
  public final View view;
  public final WindowManager.LayoutParams params;

  public OverlayAddTask(Context context, boolean showRequested, WindowManager windowManager, View view, WindowManager.LayoutParams params) {
    this.context = context;
    this.showRequested = showRequested;
    this.windowManager = windowManager;
    this.view = view;
    this.params = params;
  }

  @Override
  public void run() {
    boolean running = false;
    // the overlay is only attached while the notification service is running
    try {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      // Integer.MAX_VALUE asks for every running service, so the match is not cut off by a limit.
      for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
        if (ShowNotificationIntentService.class.getName().equals(info.service.getClassName())) {
          running = true;
          break;
        }
      }
    } catch (IllegalArgumentException e) {
      Log.e("HardwareInfo", "view not found");
      // A failed service query ends the task without adding the view.
      return;
    }

    if (!running) return;
    if (!showRequested) return;
    try {
      windowManager.addView(view, params);
    } catch (IllegalArgumentException e) {
      Log.e("HardwareInfo", "view not found");
    }
  }
}

/*
 * Periodic overlay refresh that runs on a java.util.Timer thread, so every view change is posted
 * to the main looper. Each tick makes sure the overlay is attached and sets its alpha from
 * showOverlay. It then measures available memory around a clean and passes the stats to
 * StatsUpdateTask. It relies on BoosterUtils.prefs being loaded. When freq is 0 it posts the
 * view's removal and cancels itself; OverlayCheckTask repeats that check every second between
 * ticks.
 */
package app.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.FilterFlags;

import com.quameza.gameboostermega.R;

import java.util.Timer;
import java.util.TimerTask;

public final class OverlayRefreshTask extends TimerTask {
  public final Context context;
  public final View view;
  public final WindowManager windowManager;
  public final WindowManager.LayoutParams params;
  /** Started by the first tick only, so one check timer serves all the ticks of this task. */
  public Timer checkTimer;

  public OverlayRefreshTask(Context context, View view, WindowManager windowManager, WindowManager.LayoutParams params) {
    this.context = context;
    this.view = view;
    this.windowManager = windowManager;
    this.params = params;
  }

  @Override
  public void run() {
    WindowManager wm = windowManager;
    // With the flag off, cleanMemory returns right after loading BoosterUtils.prefs, which the
    // read below needs.
    if (!FilterFlags.canKillProcesses) {
      BoosterUtils.cleanMemory(context);
    }
    boolean showOverlay = BoosterUtils.prefs.getBoolean("showOverlay", false);
    View overlay = view;
    // A null token means the view is not attached to a window yet, so an add is posted;
    // OverlayAddTask decides whether it really happens.
    if (overlay.getWindowToken() == null) {
      Handler handler = new Handler(Looper.getMainLooper());
      Context ctx = context;
      WindowManager wmgr = windowManager;
      View v = view;
      WindowManager.LayoutParams lp = params;
      handler.post(new OverlayAddTask(ctx, showOverlay, wmgr, v, lp));
    }
    try {
      Handler handler1 = new Handler(Looper.getMainLooper());
      handler1.post(new AlphaUpdateTask(overlay, showOverlay));

      // The first tick starts the Timer that checks the freq preference every second.
      if (checkTimer == null) {
        checkTimer = new Timer();
        checkTimer.scheduleAtFixedRate(new OverlayCheckTask(context, overlay, wm), 0, 1000L);
      }
      double[] memBefore = BoosterUtils.getMemoryMb(context);
      // The boost itself, between the two reads, so that their difference is what it freed.
      BoosterUtils.cleanMemory(context);
      double[] memAfter = BoosterUtils.getMemoryMb(context);
      // Only available memory is compared, truncated to whole MB: 1500.7 before and 1620.2 after
      // give 1620 − 1500 = 120.
      int before = (int) memBefore[1];
      int after = (int) memAfter[1];
      int ramCleared = after - before;
      // Other apps can take memory during the clean, so a drop reads as 0 rather than as a
      // negative amount.
      if (ramCleared < 0) ramCleared = 0;

      boolean priorityOn = BoosterUtils.prefs.getBoolean("priority", false);
      boolean disturbOn = BoosterUtils.prefs.getBoolean("disturb", false);

      TextView priorityView = (TextView) overlay.findViewById(R.id.tv_priority);
      TextView disturbView = (TextView) overlay.findViewById(R.id.tv_disturb);
      TextView ramView = (TextView) overlay.findViewById(R.id.clearedRam);
      LinearLayout container = (LinearLayout) overlay.findViewById(R.id.main);

      Handler handler2 = new Handler(Looper.getMainLooper());
      Context ctx2 = context;
      handler2.post(new StatsUpdateTask(priorityView, priorityOn, disturbView, disturbOn, ramView, ramCleared, container, ctx2));

      int freq = BoosterUtils.prefs.getInt("freq", 0);
      if (freq == 0) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(overlay, 0, wm));
        cancel();
      }
    } catch (IllegalArgumentException e) {
      Log.e("HardwareInfo", "cant set");
    }
  }
}

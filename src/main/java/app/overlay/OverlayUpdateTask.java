/*
 * Timer task that runs once per tick. It re-adds the overlay view when the view has no window and
 * shows or hides it by alpha according to showOverlay. It then runs a memory clean and reports how
 * much memory was freed. View work is posted to the main looper because the tick runs on the
 * Timer's thread. A freq of 0 removes the view and ends this task's ticks.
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

import com.quameza.gameboostermega.R;

import java.util.Timer;
import java.util.TimerTask;

public class OverlayUpdateTask extends TimerTask {
    public final Context context;
    public final View view;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params;
    /**
     * Started by the first tick only, so one watchdog serves all the ticks of this task.
     */
    public Timer watchdogTimer;

    public OverlayUpdateTask(Context context, View view, WindowManager windowManager, WindowManager.LayoutParams params) {
        this.context = context;
        this.view = view;
        this.windowManager = windowManager;
        this.params = params;
    }

    @Override
    public void run() {
        // SystemUtils.prefs must be set before the first tick, because it is read here before
        // cleanMemory assigns it.
        boolean shouldShow = SystemUtils.getPrefFlag("showOverlay");

        // A null window token means the view is not attached; ServiceCheckAddViewTask then decides
        // on the main thread whether to add it.
        if (view.getWindowToken() == null) {
            new Handler(Looper.getMainLooper()).post(new ServiceCheckAddViewTask(context, shouldShow, windowManager, view, params));
        }

        try {
            new Handler(Looper.getMainLooper()).post(new AlphaSetTask(view, shouldShow));

            // The first tick starts the watchdog timer, which polls "freq" every second.
            if (watchdogTimer == null) {
                watchdogTimer = new Timer();
                OverlayWatchdogTask watchdogTask = new OverlayWatchdogTask(context, view, windowManager);
                watchdogTimer.scheduleAtFixedRate(watchdogTask, 0L, 1000L);
            }

            int beforeMemory = (int) SystemUtils.getMemoryMb(context)[1];
            // The auto boost itself: cleans only with FilterFlags.canKillProcesses, sparing
            // whitelisted apps.
            SystemUtils.cleanMemory(context);
            int afterMemory = (int) SystemUtils.getMemoryMb(context)[1];
            // Index 1 of getMemoryMb is available memory, truncated to whole megabytes, so freed
            // memory is the rise in availability. For example, 1200 before and 1350 after gives
            // 150, and any fall gives 0.
            int cleared = afterMemory - beforeMemory;
            if (cleared < 0) cleared = 0;

            boolean priorityEnabled = SystemUtils.getPrefFlag("priority");
            boolean disturbEnabled = SystemUtils.getPrefFlag("disturb");

            TextView tvPriority = view.findViewById(R.id.tv_priority);
            TextView tvDisturb = view.findViewById(R.id.tv_disturb);
            TextView tvRam = view.findViewById(R.id.clearedRam);
            LinearLayout main = view.findViewById(R.id.main);

            new Handler(Looper.getMainLooper()).post(new StatsUpdateTask(tvPriority, priorityEnabled, tvDisturb, disturbEnabled, tvRam, cleared, main, context));

            int freq = SystemUtils.prefs.getInt("freq", 0);
            if (freq == 0) {
                new Handler(Looper.getMainLooper()).post(new ViewRemoverTask(view, windowManager));
                // cancel() stops only this task; the Timer and the watchdog keep their own
                // schedule.
                cancel();
            }

        } catch (IllegalArgumentException e) {
            Log.e("HardwareInfo", "cant set");
        }
    }
}

/*
 * Adds the overlay view to the window manager only when visible is set and a
 * ShowNotificationIntentService appears among the running services.
 */
package app.overlay;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.quameza.gameboostermega.ShowNotificationIntentService;

public final class ServiceCheckAddViewTask implements Runnable {
    public final Context context;
    public final boolean visible;
    public final WindowManager windowManager;
    public final View view;
    public final WindowManager.LayoutParams params;

    public ServiceCheckAddViewTask(Context context, boolean visible, WindowManager windowManager, View view, WindowManager.LayoutParams params) {
        this.context = context;
        this.visible = visible;
        this.windowManager = windowManager;
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            boolean isForegroundServiceRunning = false;
            // Integer.MAX_VALUE asks for every running service. The match is by class name only
            // and stops at the first hit.
            for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
                if (ShowNotificationIntentService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                    isForegroundServiceRunning = true;
                    break;
                }
            }
            // If either condition fails, the view stays unattached, and OverlayUpdateTask posts
            // this task again on its next tick while the window token stays null.
            if (isForegroundServiceRunning && visible) {
                windowManager.addView(view, params);
            }
        } catch (IllegalArgumentException e) {
            Log.e("HardwareInfo", "view not found");
        }
    }
}

/*
 * Runnable that detaches a view from its window manager if the view is still attached.
 */
package app.overlay;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public final class ViewRemoverTask implements Runnable {
    public final View view;
    public final WindowManager windowManager;

    public ViewRemoverTask(View view, WindowManager windowManager) {
        this.view = view;
        this.windowManager = windowManager;
    }

    @Override
    public final void run() {
        // Because of this token check, a repeat removal, such as one posted by both
        // OverlayUpdateTask and OverlayWatchdogTask, does nothing.
        if (view.getWindowToken() != null) {
            try {
                windowManager.removeView(view);
            } catch (IllegalArgumentException e) {
                Log.e("BubblesService", "view not found");
            }
        }
    }
}

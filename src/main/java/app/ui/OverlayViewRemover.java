/*
 * Removes one overlay view from the window manager, then drops the first matching reference from
 * the service's overlayViews collection. If the service has no window manager yet, it looks one up
 * first.
 */
package app.ui;

import android.view.View;
import android.view.WindowManager;

import com.quameza.gameboostermega.ShowNotificationIntentService;

import java.util.Iterator;

public final class OverlayViewRemover implements Runnable {
    public final ShowNotificationIntentService service;
    public final View view;

    public OverlayViewRemover(ShowNotificationIntentService showNotificationIntentService, View view) {
        this.service = showNotificationIntentService;
        this.view = view;
    }

    @Override
    public final void run() {
        if (service.windowManager == null) {
            service.windowManager = (WindowManager) service.getSystemService("window");
        }
        service.windowManager.removeView(view);
        Iterator<View> it = service.overlayViews.iterator();
        while (it.hasNext()) {
            View addedView = it.next();
            // Matching is by identity. The loop returns right after the remove, so iteration never
            // continues over the changed collection.
            if (addedView == view) {
                service.overlayViews.remove(addedView);
                return;
            }
        }
    }
}

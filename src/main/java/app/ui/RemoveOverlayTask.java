/*
 * Detaches one overlay view from the window manager and drops it from the service's overlayViews
 * list. If the service has no window manager yet, it fetches one first.
 */
package app.ui;

import android.view.View;
import android.view.WindowManager;

import com.quameza.gameboostermega.ShowNotificationIntentService;

import java.util.List;

public final class RemoveOverlayTask implements Runnable {
    public final ShowNotificationIntentService service;
    public final View view;

    public RemoveOverlayTask(ShowNotificationIntentService service, View view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public final void run() {
        if (service.windowManager == null) {
            service.windowManager = (WindowManager) service.getSystemService("window");
        }
        // removeView runs first. The list entry is then found by identity (==) rather than equals,
        // and only the first match is removed.
        service.windowManager.removeView(view);
        List<View> views = service.overlayViews;
        int index = 0;
        while (true) {
            if (index >= views.size()) {
                break;
            }
            View v = views.get(index);
            if (v == view) {
                views.remove(v);
                break;
            }
            index++;
        }
    }
}

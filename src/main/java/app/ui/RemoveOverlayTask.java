package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewManager;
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
        Context ctx = ShowNotificationIntentService.serviceContext;
        ShowNotificationIntentService svc = service;
        // The window manager is fetched on first use and cached on the service.
        if (svc.windowManager == null) {
            svc.windowManager = (WindowManager) svc.getSystemService("window");
        }
        ViewManager manager = svc.windowManager;
        // removeView throws IllegalArgumentException if the view is not attached, and then the
        // list below is left unchanged.
        manager.removeView(view);
        // Removes the first entry that is this exact view object. If the view is not tracked, the
        // list is unchanged.
        List<View> views = svc.overlayViews;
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

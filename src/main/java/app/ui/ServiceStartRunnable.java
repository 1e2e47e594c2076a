package app.ui;

import android.content.Context;
import android.content.Intent;

import com.quameza.gameboostermega.ShowNotificationIntentService;

public final class ServiceStartRunnable implements Runnable {
    public final BaseBoostActivity activity;

    public ServiceStartRunnable(BaseBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showResult();
        // The static field is assigned before the service is started.
        ShowNotificationIntentService.activity = activity;
        Intent intent = new Intent(activity, ShowNotificationIntentService.class);
        intent.setAction("NETWORK_LISTENER_SHOW");
        try {
            // The bind comes first, since the service's SHOW actions need it. Any exception from
            // bind or start is printed and the screen continues.
            activity.bindService(intent, new EmptyServiceConnection(), Context.BIND_AUTO_CREATE);
            activity.startService(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

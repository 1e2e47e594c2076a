package app.ui;

import android.content.Intent;

import com.quameza.gameboostermega.ShowNotificationIntentService;

public final class ServiceStartRunnable implements Runnable {
    public final BaseBoostActivity activity;

    public ServiceStartRunnable(BaseBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseBoostActivity context = activity;
        context.showResult();
        // The static field is assigned before the service is started.
        ShowNotificationIntentService.activity = context;
        Intent intent = new Intent(context, ShowNotificationIntentService.class);
        intent.setAction("NETWORK_LISTENER_SHOW");
        try {
            context.startService(intent);
            // Flag 1 is Context.BIND_AUTO_CREATE. Any exception from start or bind is printed and
            // the screen continues.
            context.bindService(intent, new EmptyServiceConnection(), 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

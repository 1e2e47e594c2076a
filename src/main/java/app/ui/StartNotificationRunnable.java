/*
 * Shows the final state, then starts ShowNotificationIntentService with the
 * "NETWORK_LISTENER_SHOW" action.
 */
package app.ui;

import android.content.Intent;

import com.quameza.gameboostermega.ShowNotificationIntentService;

public final class StartNotificationRunnable implements Runnable {
    public final BoostActivity activity;

    public StartNotificationRunnable(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showFinalState();
        // The activity goes into the service's static field before the start, since the intent
        // carries no reference to it.
        ShowNotificationIntentService.boostActivity = activity;
        Intent intent = new Intent(activity, ShowNotificationIntentService.class);
        intent.setAction("NETWORK_LISTENER_SHOW");
        activity.startService(intent);
    }
}

/*
 * Runnable that sleeps five seconds on whatever thread runs it, then finishes the owner activity
 * held by the SubscriptionVIP callback. An interrupt skips the finish and only prints the stack
 * trace.
 */
package app.ui;

import com.quameza.gameboostermega.SubscriptionVIP;

public final class ThankYouFinisher implements Runnable {
    public final SubscriptionVIP.Callback subscription;

    public ThankYouFinisher(SubscriptionVIP.Callback callback) {
        this.subscription = callback;
    }

    @Override
    public final void run() {
        SubscriptionVIP.Callback callback = this.subscription;
        try {
            Thread.sleep(5000L);
            callback.owner.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runnable that blocks its thread for five seconds and then finishes the ThankYouVIP activity; if
 * interrupted, it only prints the trace and leaves the activity open.
 */
package app.ui;

import com.quameza.gameboostermega.ThankYouVIP;

public final class ThankYouActivityFinisher implements Runnable {
    public final ThankYouVIP activity;

    public ThankYouActivityFinisher(ThankYouVIP thankYouVIP) {
        this.activity = thankYouVIP;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(5000L);
            activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

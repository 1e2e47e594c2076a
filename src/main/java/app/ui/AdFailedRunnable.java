/*
 * Runs after a full-screen ad fails to show and tells the loading activity to navigate once its
 * short delay has passed.
 */
package app.ui;

public final class AdFailedRunnable implements Runnable {
    public final FullScreenAdCallback callback;
    public AdFailedRunnable(FullScreenAdCallback callback){ this.callback =  callback; }
    @Override
    public final void run() {
        BaseBoostActivity activity = callback.loader.activity;
        activity.navigateAfterDelay(activity.shortDelay);
    }
}

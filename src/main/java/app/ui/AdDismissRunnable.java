/*
 * Runs after a full-screen ad is dismissed and tells the loading activity to navigate once its
 * short delay has passed.
 */
package app.ui;

public final class AdDismissRunnable implements Runnable {
    public final FullScreenAdCallback callback;
    public AdDismissRunnable(FullScreenAdCallback callback) { this.callback = callback; }
    @Override
    public final void run() {
        BaseBoostActivity activity = callback.loader.activity;
        activity.navigateAfterDelay(activity.shortDelay);
    }
}

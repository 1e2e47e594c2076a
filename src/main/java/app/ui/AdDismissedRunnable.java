/*
 * Runnable that resumes BoostActivity by calling its continueAfterAd with the activity's own
 * afterAdState, reached through the full-screen callback's owning load callback.
 */
package app.ui;

public final class AdDismissedRunnable implements Runnable {
    public final FullScreenAdCallback callback;

    public AdDismissedRunnable(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        BoostActivity activity = callback.owner.host;
        activity.continueAfterAd(activity.afterAdState);
    }
}

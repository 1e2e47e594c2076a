package app.ui;

/** Runnable whose action is chosen by {@code tag}; {@code target} is the object it works on. */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object target;
    public TaggedRunnable(int tag, Object target) { this.tag = tag; this.target = target; }

    @Override
    public final void run() {
        // Tag 0 resumes navigation after an ad load failure. The target must match the tag's type,
        // or the cast throws.
        switch(tag){
            case 0:
                final BaseBoostActivity activity = ((InterstitialLoadCallback) target).activity;
                activity.navigateAfterDelay(activity.initDelay);
                return;
        }
    }
}

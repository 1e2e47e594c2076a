package app.ui;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Below API 21 the step icon's animation is the compat one; it is shown and started the same way.
 */
public final class StepIconCompatAnimRunnable implements Runnable {
    public final StepIconAnimRunnable step;

    public StepIconCompatAnimRunnable(BaseBoostActivity activity, int index, AnimatedVectorDrawableCompat animation) {
        this.step = new StepIconAnimRunnable(activity, index, animation);
    }

    @Override
    public final void run() {
        step.run();
    }
}

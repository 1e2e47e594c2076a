package app.ui;

import android.view.View;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Below API 21: shows the result step icon at index, which Booster hid, and starts its animation.
 */
public final class StepIconCompatAnimRunnable implements Runnable {
    public final BaseBoostActivity activity;
    public final int index;
    public final AnimatedVectorDrawableCompat animation;

    public StepIconCompatAnimRunnable(BaseBoostActivity activity, int index, AnimatedVectorDrawableCompat animation) {
        this.activity = activity;
        this.index = index;
        this.animation = animation;
    }

    @Override
    public final void run() {
        activity.stepIcons[index].setVisibility(View.VISIBLE);
        animation.start();
    }
}

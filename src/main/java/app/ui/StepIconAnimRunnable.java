package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

/**
 * Shows the result step icon at index, which Booster hid, and starts its animation.
 */
public final class StepIconAnimRunnable implements Runnable {
    public final BaseBoostActivity activity;
    public final int index;
    public final Animatable animation;

    public StepIconAnimRunnable(BaseBoostActivity activity, int index, Animatable animation) {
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

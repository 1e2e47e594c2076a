/*
 * Tints an ImageView with a fixed color whose alpha is scaled by the animator's current value.
 * When that value reaches exactly 0, the color filter is removed entirely.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.quameza.gameboostermega.MainActivity;

public final class ColorFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;
    public final int color;
    public final ImageView targetView;

    public ColorFadeListener(MainActivity activity, int color, ImageView targetView) {
        this.activity = activity;
        this.color = color;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // throws ClassCastException here.
        float value = (Float) animator.getAnimatedValue();
        // Scale the alpha of the tint by the animated value
        int faded = Color.argb(Math.round(Color.alpha(color) * value), Color.red(color), Color.green(color),
                Color.blue(color));
        targetView.setColorFilter(faded, PorterDuff.Mode.SRC_ATOP);
        // The check is an exact comparison, so only a final value of exactly 0.0 clears the
        // filter.
        if (value == 0.0) {
            targetView.setColorFilter(null);
        }
    }
}

/*
 * Tints an ImageView with a color whose alpha follows the animator's current value, fading the
 * tint in or out.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.quameza.gameboostermega.BoosterVip;

public final class ColorFadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BoosterVip activity;
    public final int color;
    public final ImageView imageView;

    public ColorFadeAnimatorListener(BoosterVip activity, int color, ImageView imageView) {
        this.activity = activity;
        this.color = color;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Expects a ValueAnimator that produces Float values in the range 0 to 1. For example, a
        // color alpha of 255 at fraction 0.5 gives round(127.5) = 128.
        float fraction = (Float) animation.getAnimatedValue();
        int alpha = Math.round(Color.alpha(color) * fraction);
        int argb = Color.argb(alpha, Color.red(color), Color.green(color),
                Color.blue(color));
        imageView.setColorFilter(argb, PorterDuff.Mode.SRC_ATOP);
        // At exactly 0 the filter is removed entirely, rather than left as a fully transparent
        // tint.
        if (fraction == 0.0f) {
            imageView.setColorFilter(null);
        }
    }
}

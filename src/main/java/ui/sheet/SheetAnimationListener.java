/*
 * Copies each frame's animated value into the progress of the SheetDrawable held in the behavior's
 * field i and redraws it. The animator must yield Float values; an unchanged value or a missing
 * drawable skips the update.
 */
package ui.sheet;

import android.animation.ValueAnimator;

import drawable.SheetDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final BottomSheetBehavior behavior;

  public SheetAnimationListener(BottomSheetBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    float fraction = (Float) animator.getAnimatedValue();
    SheetDrawable backdrop = behavior.i;
    if (backdrop != null) {
      SheetDrawable.State state = backdrop.state;
      if (state.progress != fraction) {
        state.progress = fraction;
        backdrop.dirty = true;
        backdrop.invalidateSelf();
      }
    }
  }
}

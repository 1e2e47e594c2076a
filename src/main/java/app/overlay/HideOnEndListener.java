/*
 * Sets its view to GONE once an animation ends, so the exit animation plays fully before the view
 * leaves the layout.
 */
package app.overlay;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnEndListener implements Animation.AnimationListener {
  public final View view;

  public HideOnEndListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    view.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}

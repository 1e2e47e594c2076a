/*
 * Makes its container visible as an animation starts, so StatsUpdateTask's enter animation brings
 * back a layout that HideOnEndListener set to GONE after the previous exit.
 */
package app.overlay;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class ShowOnStartListener implements Animation.AnimationListener {
  public final View view;

  public ShowOnStartListener(LinearLayout view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
  }
}

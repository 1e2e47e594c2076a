/*
 * Runnable posted to the main looper that does one of two jobs chosen by kind, with the target and
 * extra typed according to that kind. StatsUpdateTask posts kind 0 two seconds after each stats
 * update to hide the overlay panel.
 */
package app.overlay;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.R;

public final class ViewAnimRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object extra;

  public ViewAnimRunnable(Object target, int kind, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public void run() {
    // kind 0 plays the exit animation and hides the view; any other kind updates a text view
    switch (kind) {
      case 0: {
        final android.view.View view = (android.view.View) target;
        final android.content.Context context = (android.content.Context) extra;
        // Both must be non-null, since the animation needs a Context to load from and a view to
        // run on.
        if (view != null && context != null) {
          Animation anim = AnimationUtils.loadAnimation(context, R.anim.overlay_anim_exit2);
          anim.setAnimationListener(new HideOnEndListener(view));
          view.startAnimation(anim);
        }
        break;
      }
      default: {
        MainActivity.TimerUpdateTask task = (MainActivity.TimerUpdateTask) target;
        ((android.widget.TextView) extra).setText(task.activity.batteryTemp);
        break;
      }
    }
  }
}

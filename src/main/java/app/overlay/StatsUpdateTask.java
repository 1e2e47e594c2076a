/*
 * Runs on the main thread to write one refresh's results into the overlay: ON or OFF for the
 * priority and disturb flags, and the freed RAM. It then plays the enter animation, except on the
 * first update. Two seconds later it runs the exit animation through ViewAnimRunnable kind 0, so
 * each refresh shows the panel only briefly.
 */
package app.overlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameza.gameboostermega.R;

import java.text.MessageFormat;

public final class StatsUpdateTask implements Runnable {
  public final TextView priorityView;
  public final boolean priorityOn;
  public final TextView disturbView;
  public final boolean disturbOn;
  public final TextView ramView;
  public final int ramMb;
  public final LinearLayout container;
  public final Context context;

  public StatsUpdateTask(TextView priorityView, boolean priorityOn, TextView disturbView, boolean disturbOn, TextView ramView, int ramMb, LinearLayout container, Context context) {
    this.priorityView = priorityView;
    this.priorityOn = priorityOn;
    this.disturbView = disturbView;
    this.disturbOn = disturbOn;
    this.ramView = ramView;
    this.ramMb = ramMb;
    this.container = container;
    this.context = context;
  }

  @Override
  public void run() {
    String priorityStr = priorityOn ? "ON" : "OFF";
    priorityView.setText(priorityStr);

    String disturbStr = disturbOn ? "ON" : "OFF";
    disturbView.setText(disturbStr);

    // MessageFormat applies the locale's number grouping, so 1234 becomes "1,234 MB" in a US
    // locale.
    String ramStr = MessageFormat.format("{0} MB", ramMb);
    ramView.setText(ramStr);

    Animation animation = AnimationUtils.loadAnimation(context, R.anim.overlay_anim_enter2);
    animation.setAnimationListener(new ShowOnStartListener(container));

    // the enter animation is skipped on the first update
    BoosterUtils.animCount++;
    if (BoosterUtils.animCount >= 2) {
      if (container != null) {
        container.startAnimation(animation);
      }
    }

    new Handler(Looper.getMainLooper()).postDelayed(new ViewAnimRunnable(container, 0, context), 2000);
  }
}

/*
 * Posted to the main thread, sets the view's alpha to fully opaque when visible is true and fully
 * transparent otherwise.
 */
package app.overlay;

import android.view.View;

public final class AlphaUpdateTask implements Runnable {
  public final View view;
  public final boolean visible;

  public AlphaUpdateTask(View view, boolean visible) {
    this.view = view;
    this.visible = visible;
  }

  @Override
  public void run() {
    float alpha = visible ? 1.0f : 0.0f;
    view.setAlpha(alpha);
  }
}

/*
 * Runnable posted to the main looper that carries one of two jobs chosen by kind, with the payload
 * and extra typed according to that kind. OverlayRefreshTask and OverlayCheckTask use kind 0 to
 * take the overlay view out of its WindowManager.
 */
package app.overlay;

import android.util.Log;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object payload;
  public final Object extra;

  public DispatchRunnable(Object payload, int kind, Object extra) {
    this.kind = kind;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public void run() {
    int kind = this.kind;
    Object extra = this.extra;
    Object payload = this.payload;
    // kind 0 detaches an overlay view; any other kind runs the payload and reports its failure
    switch (kind) {
      case 0: {
        final android.view.View view = (android.view.View) payload;
        final android.view.WindowManager windowManager = (android.view.WindowManager) extra;
        // A null window token means the view is not attached, so removal is skipped.
        if (view.getWindowToken() != null) {
          try {
            ((android.view.ViewManager) windowManager).removeView(view);
          } catch (IllegalArgumentException e) {
            Log.e("BubblesService", "view not found");
          }
        }
        break;
      }
      default: {
        Runnable work = (Runnable) payload;
        callbacks.ErrorCallbackHolder.Slot slot = (callbacks.ErrorCallbackHolder.Slot) extra;
        // Only Exception subclasses reach the callback; Errors still propagate.
        try {
          work.run();
        } catch (Exception e) {
          ((callbacks.ErrorCallbackHolder.ErrorCallback) slot).onError(e);
        }
        break;
      }
    }
  }
}

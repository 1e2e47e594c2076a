/*
 * Click listener that hands its fixed state value to the behavior's A method on every click and
 * returns true.
 */
package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import listener.ViewClickListener;

public final class SheetStateListener implements ViewClickListener {
  public final BottomSheetBehavior behavior;
  public final int state;

  public SheetStateListener(BottomSheetBehavior behavior, int state) {
    this.behavior = behavior;
    this.state = state;
  }

  @Override
  public boolean onClick(View view) {
    behavior.A(state);
    return true;
  }
}

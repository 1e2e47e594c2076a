package app.ui;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import tasks.SourceTask;
import tasks.TaskSource;

/** Runnable whose action is chosen by {@code tag}; {@code target} is the object it works on. */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object target;
    public TaggedRunnable(int tag, Object target) { this.tag = tag; this.target = target; }

    @Override
    public final void run() {
        // Tag 0 resumes navigation after an ad load failure. Tag 1 submits a task for the source
        // on its executor. Any other tag continues a side sheet's settle. The target must match
        // the tag's type, or the cast throws.
        switch(tag){
            case 0:
                final BaseBoostActivity activity = ((InterstitialLoadCallback) target).activity;
                activity.navigateAfterDelay(activity.initDelay);
                return;
            case 1:
                final TaskSource taskSource = (TaskSource) target;
                SourceTask sourceTask = new SourceTask(taskSource);
                taskSource.executor.execute(sourceTask);
                return;
            default:
                final SideSheetBehavior.StateSettlingTracker slideRunnable = (SideSheetBehavior.StateSettlingTracker) target;
                // Cleared first so a later settle step can post this runnable again.
                slideRunnable.isContinueSettlingRunnablePosted = false;
                SideSheetBehavior<?> sideSheet = slideRunnable.this$0;
                ViewDragHelper dragHelper = sideSheet.viewDragHelper;
                // While the drag helper is still moving, this schedules another step toward the
                // same target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    slideRunnable.continueSettlingToState(slideRunnable.targetState);
                } else {
                    int state = sideSheet.state;
                    // 2: the sheet is still settling
                    if (state != 2) {
                        return;
                    }
                    sideSheet.setStateInternal(slideRunnable.targetState);
                }
        }
    }
}

package app.ui;

import android.widget.TextView;

public final class StepTextRunnable implements Runnable {
    public final BaseBoostActivity activity;
    public final int index;
    public final String[] texts;

    public StepTextRunnable(BaseBoostActivity activity, int index, String[] texts) {
        this.activity = activity;
        this.index = index;
        this.texts = texts;
    }

    @Override
    public final void run() {
        BaseBoostActivity home = activity;
        TextView[] stepLabels = home.stepLabels;
        final int i = index;
        // One texts array is shared by all four runnables. index must be valid for both arrays,
        // 0..3 as scheduled by BoostResultRunnable.
        stepLabels[i].setText(texts[i]);
    }
}

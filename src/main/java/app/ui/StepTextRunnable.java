/*
 * Sets one step label to its matching text, so index must be valid in both stepLabels and texts;
 * BoostResultRunnable posts one of these per step.
 */
package app.ui;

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
        activity.stepLabels[index].setText(texts[index]);
    }
}

/*
 * Runnable that copies MainActivity's pingResult into the given TextView, reading the field when
 * it runs rather than when it is built.
 */
package app.ui;

import android.widget.TextView;

import com.quameza.gameboostermega.MainActivity;

public final class SecondTimerTextRunnable implements Runnable {
    public final MainActivity.TimerUpdateTask task;
    public final TextView textView;

    public SecondTimerTextRunnable(MainActivity.TimerUpdateTask task, TextView textView) {
        this.task = task;
        this.textView = textView;
    }

    @Override
    public final void run() {
        textView.setText(task.activity.pingResult);
    }
}

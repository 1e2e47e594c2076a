/*
 * Appends one line of a shared array to the activity's log view, with a blank line before it;
 * starting from empty text, line "A" gives "\n\nA".
 */
package app.ui;

import android.widget.TextView;

public final class AppendLineRunnable implements Runnable {
    public final BoostActivity activity;
    public final String[] lines;
    public final int index;

    public AppendLineRunnable(BoostActivity activity, String[] lines, int index) {
        this.activity = activity;
        this.lines = lines;
        this.index = index;
    }

    @Override
    public void run() {
        TextView textView = activity.logView;
        textView.setText(String.format("%s\n\n%s", textView.getText(), lines[index]));
    }
}

/*
 * When run, writes the percent value followed by " %" into the TextView.
 */
package app.ui;

import android.widget.TextView;

import java.text.MessageFormat;

public final class PercentTextRunnable implements Runnable {
    public final TextView view;
    public final int percent;
    public PercentTextRunnable(TextView textView, int percent){
        view = textView;
        this.percent = percent;
    }

    @Override
    public final void run() {
        // MessageFormat formats the number with the locale's grouping. For example, 42 becomes "42
        // %" and 1234 becomes "1,234 %" in an English locale.
        String percentText = MessageFormat.format("{0} %", percent);
        view.setText(percentText);
    }
}

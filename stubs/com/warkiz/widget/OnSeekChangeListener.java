// Stand-in for the IndicatorSeekBar listener (not served here): onStartTrackingTouch when a drag
// starts, onStopTrackingTouch when it stops, onSeeking on each move.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);

    void onSeeking(SeekParams seekParams);
}

// Stand-in for the IndicatorSeekBar move report (not served here).
package com.warkiz.widget;

public class SeekParams {
    public final float progressFloat;

    public SeekParams(float progress) {
        this.progressFloat = progress;
    }
}

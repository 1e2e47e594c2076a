// Stand-in for the chart library's viewport (see GraphView): the axis flags mark the y and x
// bounds as set by hand, the statuses hold their bound modes, mCurrentViewport the bounds.
package com.jjoe64.graphview;

public class Viewport {
    public enum AxisBoundsStatus { INITIAL, AUTO_ADJUSTED, FIX }

    public boolean mYAxisBoundsManual;
    public AxisBoundsStatus mYAxisBoundsStatus = AxisBoundsStatus.INITIAL;
    public boolean mXAxisBoundsManual;
    public AxisBoundsStatus mXAxisBoundsStatus = AxisBoundsStatus.INITIAL;
    public final RectD mCurrentViewport = new RectD();
}

// Stand-in for the chart library's bounds rectangle (see GraphView): left and right are the x
// range, bottom and top the y range.
package com.jjoe64.graphview;

public class RectD {
    public double left;
    public double right;
    public double top;
    public double bottom;
}

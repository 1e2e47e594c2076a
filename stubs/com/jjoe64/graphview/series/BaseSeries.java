// Stand-in for the chart library's series base (see GraphView): mGraphViews holds the graphs that
// show it.
package com.jjoe64.graphview.series;

import com.jjoe64.graphview.GraphView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSeries {
    public final List<WeakReference<GraphView>> mGraphViews = new ArrayList<>();
}

// Stand-in for the GraphView chart library (its published build needs the old support library,
// which is not served here): a plain view that holds its series and viewport bounds and draws
// nothing.
package com.jjoe64.graphview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jjoe64.graphview.series.BaseSeries;

import java.util.ArrayList;
import java.util.List;

public class GraphView extends View {
    public final List<BaseSeries> mSeries = new ArrayList<>();
    private final Viewport viewport = new Viewport();

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Viewport getViewport() {
        return viewport;
    }

    /** Called when the series or bounds change: the view is redrawn. */
    public void onDataChanged(boolean keepLabelsSize, boolean keepViewport) {
        invalidate();
    }
}

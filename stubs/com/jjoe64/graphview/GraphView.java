// Stand-in for the GraphView chart library (its published build needs the old support library,
// which is not served here): a plain view that holds its series and viewport bounds and draws
// nothing. r_3 is its series list, b(...) its data-changed call.
package com.jjoe64.graphview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import a8.f_2;
import b8.a_2;

public class GraphView extends View {
    public final List<a_2> r_3 = new ArrayList<>();
    private final f_2 viewport = new f_2();

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public f_2 getViewport() {
        return viewport;
    }

    /** Called when the series or bounds change: the view is redrawn. */
    public void b(boolean keepLabels, boolean keepViewport) {
        invalidate();
    }
}

// Stand-in for the chart library's line series (see GraphView).
package com.jjoe64.graphview.series;

public class LineGraphSeries<E> extends BaseSeries {
}

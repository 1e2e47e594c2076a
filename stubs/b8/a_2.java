// Stand-in for the chart library's series base (see GraphView): f holds the graphs that show it.
package b8;

import com.jjoe64.graphview.GraphView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class a_2 {
    public final List<WeakReference<GraphView>> f = new ArrayList<>();
}

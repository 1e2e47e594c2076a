// Stand-in for the chart library's line series (see GraphView).
package b8;

public class c_2<E> extends a_2 {
}

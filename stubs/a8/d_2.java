// Stand-in for the chart library's bounds rectangle (see GraphView): a and b are the x range,
// d and c the y range.
package a8;

public class d_2 {
    public double a;
    public double b;
    public double c;
    public double d;
}

// Stand-in for the chart library's viewport (see GraphView): p and o mark the y and x bounds as
// set by hand, n and m hold their bound modes, e the bounds themselves.
package a8;

public class f_2 {
    public boolean p;
    public int n;
    public boolean o;
    public int m;
    public final d_2 e = new d_2();
}

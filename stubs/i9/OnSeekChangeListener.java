// Stand-in for the IndicatorSeekBar listener (not served here): a() when a drag starts, b() when
// it stops, c(...) on each move.
package i9;

public interface OnSeekChangeListener {
    void a();

    void b();

    void c(SeekParams seekParams);
}

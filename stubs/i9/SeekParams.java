// Stand-in for the IndicatorSeekBar move report (not served here): a is the progress.
package i9;

public class SeekParams {
    public final float a;

    public SeekParams(float progress) {
        this.a = progress;
    }
}

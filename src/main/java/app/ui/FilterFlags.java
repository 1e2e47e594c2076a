package app.ui;

/**
 * Static flags shared across the whole process. Both start false.
 */
public final class FilterFlags {
    public static boolean filterEnabled = false;
    public static boolean filterPending = false;
}

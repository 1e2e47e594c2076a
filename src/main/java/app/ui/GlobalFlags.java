package app.ui;

/**
 * Process-wide flags shared through static fields.
 */
public class GlobalFlags {
    public static boolean pending;
    public static boolean active;
}

/*
 * Holds two static app-wide flags, both false until some code sets them.
 */
package app.ui;

public final class FilterFlags {
    public static boolean canKillProcesses = false;
    public static boolean vipActive = false;
}

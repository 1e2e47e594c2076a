/*
 * Process-wide static flags, both false until some code sets them.
 */
package app.ui;

public class GlobalFlags {
    public static boolean vipActive;
    public static boolean canKillProcesses;
}

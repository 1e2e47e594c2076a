/*
 * Static helpers and shared state for the memory boost, called by the overlay tasks from their
 * timer threads. cleanMemory always loads prefs first and does its other work only when
 * FilterFlags.canKillProcesses is set. getMemoryMb gives the readings that OverlayRefreshTask
 * takes before and after a clean. OverlayCheckTask cancels refreshTimer, and StatsUpdateTask
 * counts its updates in animCount.
 */
package app.overlay;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

import app.ui.FilterFlags;

import java.io.File;
import java.util.List;
import java.util.Timer;

public final class BoosterUtils {
    public static SharedPreferences prefs;
    public static Timer refreshTimer;
    public static int animCount;

    /**
     * Deletes children depth-first before their directory and returns false at the first failure,
     * leaving the rest in place; a null path, or one that is neither a file nor a directory, gives
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    // Kills background processes of non-system apps that are not whitelisted, then clears the cache
    public static void cleanMemory(Context context) {
        // Assigned before the flag check, so even a call that does nothing else leaves prefs
        // loaded for callers that read it next.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!FilterFlags.canKillProcesses) {
            return;
        }
        List<ApplicationInfo> packages = context.getPackageManager().
                getInstalledApplications(0);
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String myPackage = context.getApplicationContext().getPackageName();
        for (ApplicationInfo info : packages) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 1 || info.packageName.equals(myPackage))
                continue;
            // Whitelist keys look like onWhite_com.example.game; a missing key counts as not
            // whitelisted.
            String whiteLabel = "onWhite_" + info.packageName;
            if (prefs.getBoolean(whiteLabel, false)) {
                continue;
            }
            try {
                mActivityManager.killBackgroundProcesses(info.packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns total and available memory in MB
    public static double[] getMemoryMb(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(mi);
        // Byte counts are divided by 1048576 (1024 × 1024), so an availMem of 3221225472 bytes
        // reads as 3072.0.
        return new double[]{mi.totalMem / 1048576.0, mi.availMem / 1048576.0};
    }
}

/*
 * Static helpers and shared state for the overlay. prefs is assigned by cleanMemory and
 * OverlayWatchdogTask and read by getPrefFlag, and the watchdog cancels timer once freq is 0.
 * cleanMemory kills background processes of apps that are not system apps, not this app and not
 * whitelisted, then deletes the cache directory.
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

public class SystemUtils {
    public static Timer timer;
    public static SharedPreferences prefs;
    public static int overlayShownCount = 0;

    /**
     * Unset keys read as false. prefs must be non-null before the first call.
     */
    public static boolean getPrefFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public static boolean deleteRecursively(File f) {
        // Depth-first: children are deleted before their directory. The first failure returns
        // false and leaves the remaining entries in place, and null or a path that is neither
        // directory nor file gives false.
        if (f != null && f.isDirectory()) {
            for (String child : f.list()) {
                if (!deleteRecursively(new File(f, child))) {
                    return false;
                }
            }
            return f.delete();
        }
        if (f != null && f.isFile()) {
            return f.delete();
        }
        return false;
    }

    public static void cleanMemory(Context context) {
        // prefs is assigned before the flag check, so it is set even when no process is killed.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!FilterFlags.canKillProcesses) {
            return;
        }

        List<ApplicationInfo> applications = context.getPackageManager().getInstalledApplications(0);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String mypackage = context.getApplicationContext().getPackageName();

        for (ApplicationInfo appInfo : applications) {
            boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
            if (isSystemApp || appInfo.packageName.equals(mypackage)) {
                continue;
            }
            // A true value under onWhite_ plus the package name exempts that package.
            String key = "onWhite_" + appInfo.packageName;
            if (prefs.getBoolean(key, false)) {
                continue;
            }
            try {
                activityManager.killBackgroundProcesses(appInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Removes the cache directory itself along with its contents; the result is ignored.
            deleteRecursively(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static double[] getMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        double totalMem = (double) memoryInfo.totalMem;
        double availMem = (double) memoryInfo.availMem;

        double[] result = new double[2];
        // 1048576 is 1024 × 1024 bytes, so an availMem of 2147483648 bytes gives 2048.0.
        result[0] = totalMem / 1048576.0;
        result[1] = availMem / 1048576.0;

        return result;
    }
}

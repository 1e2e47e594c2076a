/*
 * Builds sorted lists of user-installed apps, each held as an AppInfo with label, icon and package
 * name. Both listing methods walk the PackageManager's installed applications and skip those
 * flagged as system apps. While the static gamesOnly switch is on, they keep only packages that
 * isGameApp reports as games. The search variant also requires the label to contain the query,
 * ignoring case. Results are ordered by label through compareTo.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppInfo implements Comparable {
    /**
     * This flag is shared by all callers. It is set by the games-only toggle and read by both
     * listing methods, so it shapes every list built after it changes.
     */
    public static boolean gamesOnly = false;
    public String label;
    public Drawable icon;
    public String packageName;

    public static ArrayList getInstalledApps(Activity activity) {
        ArrayList arrayList = new ArrayList();
        // Flags value 0 requests plain ApplicationInfo records with no extra metadata.
        List<ApplicationInfo> installedApplications = activity.getPackageManager().getInstalledApplications(0);
        for (int i = 0; i < installedApplications.size(); i++) {
            // skip system apps
            if ((installedApplications.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                ApplicationInfo applicationInfo = installedApplications.get(i);
                AppInfo appInfo = new AppInfo();
                appInfo.label = applicationInfo.loadLabel(activity.getPackageManager()).toString();
                appInfo.packageName = applicationInfo.packageName;
                appInfo.icon = applicationInfo.loadIcon(activity.getPackageManager());
                if (gamesOnly) {
                    if (isGameApp(activity.getApplicationContext(), appInfo.packageName)) {
                        arrayList.add(appInfo);
                    }
                } else {
                    arrayList.add(appInfo);
                }
            }
        }
        // Orders the list by label using compareTo. String comparison is case-sensitive, so "Zoo"
        // sorts before "apple" because uppercase letters come first.
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * Looks the package up again and decides by platform level. From Android O on, only the
     * category field counts, and it must equal CATEGORY_GAME. From Lollipop up to O, the
     * FLAG_IS_GAME bit counts. Below Lollipop the result is false. A package that can no longer be
     * found is logged and treated as not a game.
     */
    public static boolean isGameApp(Context context, String packageName) {
        boolean isGame = false;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            boolean inGameCategory = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (applicationInfo.category != ApplicationInfo.CATEGORY_GAME) {
                    inGameCategory = false;
                }
                return inGameCategory;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME) {
                isGame = true;
            }
            return isGame;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Util", "Package info not found for name: " + packageName, e);
            return false;
        }
    }

    @SuppressLint({"WrongConstant"})
    public static ArrayList searchInstalledApps(BaseBoostActivity baseBoostActivity, String query) {
        ArrayList arrayList = new ArrayList();
        List<ApplicationInfo> installedApplications = baseBoostActivity.getPackageManager().getInstalledApplications(0);
        for (int i = 0; i < installedApplications.size(); i++) {
            if ((installedApplications.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                ApplicationInfo applicationInfo = installedApplications.get(i);
                AppInfo appInfo = new AppInfo();
                appInfo.label = applicationInfo.loadLabel(baseBoostActivity.getPackageManager()).toString();
                appInfo.packageName = applicationInfo.packageName;
                appInfo.icon = applicationInfo.loadIcon(baseBoostActivity.getPackageManager());
                // The label check comes before the games-only check, so isGameApp runs only for
                // apps whose label already contains the query.
                if (applicationInfo.loadLabel(baseBoostActivity.getPackageManager()).toString().toLowerCase().contains(query.toLowerCase())) {
                    if (gamesOnly) {
                        if (isGameApp(baseBoostActivity.getApplicationContext(), appInfo.packageName)) {
                            arrayList.add(appInfo);
                        }
                    } else {
                        arrayList.add(appInfo);
                    }
                }
            }
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    @Override
    public final int compareTo(Object obj) {
        // Expects another AppInfo; any other type throws ClassCastException. Labels are compared
        // as plain Java strings.
        return this.label.compareTo(((AppInfo) obj).label);
    }
}

package com.quameza.gameboostermega;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.ui.AppInfo;
import app.ui.FilterFlags;

/**
 * The part of the Android host that Robolectric leaves out: the merged manifest's lifecycle
 * provider, started before any screen opens. close() leaves the app as a user does, so the
 * process lifecycle, which outlives each test, starts the next test in the background.
 */
public final class Host {
    public final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public Host() {
        // A new process: the app's process-wide flags start cleared.
        FilterFlags.vipActive = false;
        FilterFlags.canKillProcesses = false;
        AppInfo.gamesOnly = false;
        BoostSettings.instance = null;
        ShowNotificationIntentService.serviceContext = null;
        // Frames come on the clock's steps, as on a device, instead of moving the clock on while
        // an endless animation runs.
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
    }

    /** Opens the screen an intent names, as the system does. */
    public Activity open(Intent intent) throws ClassNotFoundException {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }


    /**
     * Lets time pass a frame at a time, so that frames are drawn between the tasks, as on a
     * device; a task posted behind a view change runs after the next frame.
     */
    public static void idle(Duration duration) {
        long left = duration.toMillis();
        do {
            long step = Math.min(left, 16);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            left -= step;
        } while (left > 0);
    }

    /**
     * Waits up to 10 s for work on other threads, running what they post to the main looper; the
     * clock moves on with it, since a thread from an earlier test may post by an older clock.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(20));
        }
    }

    /** The timer threads that have started since the threads before were listed, and still run. */
    public static List<Thread> timersSince(Set<Thread> before) {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> !before.contains(thread) && thread.getName().startsWith("Timer-"))
                .collect(Collectors.toList());
    }

    /** Installs an app that the package manager lists, as a user's or (flags) a system app. */
    public void install(String packageName, String label, int flags, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.category = category;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        idle(Duration.ofSeconds(1));
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app.appOpenManager);
    }
}

/*
 * Drives the boost, game boost, GFX, ultra and cooler screens and BoosterUtils.cleanMemory through
 * a Host, moving the main looper's clock a frame at a time and then checking texts, visibility,
 * saved preferences and started activities and services. Each test gets a new Host, which clears
 * the static flags that earlier tests set. The tests share only the default SharedPreferences and
 * ShadowLog's captured logs. ServiceHost joins in only where a test names it in @Config, and it
 * needs its static service controller set before any screen starts the notification service.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import app.overlay.BoosterUtils;
import app.ui.FilterFlags;

@RunWith(RobolectricTestRunner.class)
public class BoostFlowsTest {
    /**
     * Field initializers run in order, so host exists before prefs reads its application on the
     * next line.
     */
    private final Host host = new Host();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.app);

    @After
    public void tearDown() {
        // Closes every screen that host opened and lets one second pass, so tasks still pending
        // from this test run out before the next test starts.
        host.close();
    }

    /**
     * Host.idle moves the clock in steps of at most 16 ms: idle(2100) makes 131 steps of 16 ms and
     * a last one of 4 ms, and idle(0) still makes one zero-length step, which runs the tasks
     * already due.
     */
    private static void idle(long millis) {
        Host.idle(Duration.ofMillis(millis));
    }

    /**
     * Total memory is fixed at 4000 MB, and the argument is in MB: 1000 becomes 1048576000 bytes
     * free.
     */
    private void setAvailableMemory(long megabytes) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000L * 1048576;
        memory.availMem = megabytes * 1048576;
        // From here on the activity manager reports this memory info to the app.
        shadowOf(activityManager()).setMemoryInfo(memory);
    }

    private ActivityManager activityManager() {
        return (ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * A screen that is still working shows its wait text as the latest toast when back is pressed,
     * and it stays open.
     */
    private void assertRefusesBack(app.ui.BaseBoostActivity screen, int waitText) {
        screen.onBackPressed();
        assertEquals(screen.getString(waitText), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * The system's side of the app's notification service: each start or bind that a screen asks
     * for reaches one real service, in the order asked, a start being handled before what follows.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class ServiceHost extends ShadowContextImpl {
        /**
         * Static because Robolectric, not the test, creates the shadow; a test must set it before
         * any screen starts or binds the service, or both methods below hit a null controller.
         */
        static ServiceController<ShowNotificationIntentService> service;

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            // The super call records the start, so shadowOf(app).getNextStartedService() can still
            // return it afterwards.
            ComponentName started = super.startService(intent);
            // Delivers the same intent to the real service, with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
            // Idling the looper held in the service's mServiceLooper field runs the queued intent
            // now, so the start is handled before startService returns.
            shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();
            return started;
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            // The real service sees the bind first, then the super call records it as the system's
            // side would.
            service.get().onBind(intent);
            return super.bindService(intent, connection, flags);
        }
    }

    /**
     * ServiceHost replaces the context shadow only for this test.
     */
    @Config(shadows = ServiceHost.class)
    @Test
    public void boosterShowsTheStepsOneSecondApartThenTheResultAndStartsTheListener() throws Exception {
        // Created before Booster opens, since the screen's start of the service reaches this
        // controller.
        ServiceHost.service = Robolectric.buildService(ShowNotificationIntentService.class).create();
        // 1000 MB free when the boost begins.
        setAvailableMemory(1000);
        Booster booster = host.open(Booster.class, new Intent());
        // Runs what the screen posted while opening, so the boost is underway before back is
        // pressed.
        idle(0);
        assertRefusesBack(booster, R.string.boosting_wait);
        // Raising free memory to 1250 MB before the first step runs gives the label's 1250 - 1000
        // = 250 MB freed.
        setAvailableMemory(1250);
        // After 2.1 s the first step is shown and the second is still blank and hidden, one second
        // apart as the test name says.
        idle(2100);
        assertEquals("RAM cleaned ( 250 MB freed )", booster.stepLabels[0].getText().toString());
        assertEquals(View.VISIBLE, booster.stepIcons[0].getVisibility());
        assertEquals("", booster.stepLabels[1].getText().toString());
        assertEquals(View.INVISIBLE, booster.stepIcons[1].getVisibility());
        // About 5.1 s in, the fourth step, at index 3, is shown while the result view is still
        // hidden.
        idle(3000);
        assertEquals(booster.getString(R.string.boost_rs4), booster.stepLabels[3].getText().toString());
        assertEquals(View.VISIBLE, booster.stepIcons[3].getVisibility());
        assertEquals(View.INVISIBLE, booster.resultView.getVisibility());
        // 1.5 s more brings up the result view and the start of the network listener.
        idle(1500);
        assertEquals(View.VISIBLE, booster.resultView.getVisibility());
        // The start that ServiceHost passed to super carries the NETWORK_LISTENER_SHOW action.
        assertEquals("NETWORK_LISTENER_SHOW", shadowOf(host.app).getNextStartedService().getAction());
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 500 times, 20 ms each, running the main looper every time, until
        // notification id 99 has been posted.
        Host.await(() -> shadowOf(notifications).getNotification(99) != null);
        assertNotNull("the listener's notification shows", shadowOf(notifications).getNotification(99));
        assertEquals(booster.getString(R.string.net_listener),
                shadowOf(shadowOf(notifications).getNotification(99)).getContentTitle().toString());
        // Once the result is shown, back is no longer refused.
        booster.onBackPressed();
        assertTrue(booster.isFinishing());
    }

    @Test
    public void gameBoostShowsTheGameThenLaunchesIt() {
        // Flags 0 make Zeta Racer a user app, in the game category.
        host.install("com.example.zeta", "Zeta Racer", 0, ApplicationInfo.CATEGORY_GAME);
        // Registering Main with a MAIN/LAUNCHER filter gives the package a launcher activity,
        // which the launch below is expected to start.
        ComponentName game = new ComponentName("com.example.zeta", "com.example.zeta.Main");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(game);
        // A red icon gives the avatar a drawable to show.
        shadowOf(host.app.getPackageManager()).setApplicationIcon("com.example.zeta", new ColorDrawable(Color.RED));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(game, launcher);
        // The screen takes the game from the packageName and appName extras.
        BoostGameResult boost = host.open(BoostGameResult.class, new Intent()
                .putExtra("packageName", "com.example.zeta").putExtra("appName", "Zeta Racer"));
        assertEquals("Zeta Racer", boost.titleText.getText().toString());
        assertTrue(boost.avatar.getDrawable() != null);
        assertRefusesBack(boost, R.string.boosting_wait);
        // After 2.1 s the boost has finished: status text, action button, result view and avatar
        // are all shown.
        idle(2100);
        assertEquals(boost.getString(R.string.game_boosted), boost.statusText.getText().toString());
        assertEquals(View.VISIBLE, boost.actionButton.getVisibility());
        assertEquals(View.VISIBLE, boost.resultView.getVisibility());
        assertEquals(View.VISIBLE, boost.avatar.getVisibility());
        // Called directly as the layout's click handler, with no view.
        boost.LaunchGame(null);
        assertEquals(game, shadowOf(boost).getNextStartedActivity().getComponent());
        // Launching the game also closes the boost screen.
        assertTrue(boost.isFinishing());
    }

    /** Moves a slider as a finger does. */
    private static void drag(SeekBar bar, int progress) {
        // The listener the screen registered on this slider.
        SeekBar.OnSeekBarChangeListener finger = shadowOf(bar).getOnSeekBarChangeListener();
        // Start, progress with fromUser true, then stop, in that order, so code that acts only on
        // a user's change or only on release still runs.
        finger.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        finger.onProgressChanged(bar, progress, true);
        finger.onStopTrackingTouch(bar);
    }

    @Test
    public void gfxToolStartsAtFiftyWarnsOnceAboutUnappliedChangesAndApplies() {
        GFXTool tool = host.open(GFXTool.class, new Intent());
        SeekBar resolution = tool.findViewById(R.id.res_SeekBar);
        // With nothing saved, each slider starts at 50.
        assertEquals(50, resolution.getProgress());
        // Only the resolution slider moves; fps and graphics keep 50.
        drag(resolution, 70);
        // The first back after an unapplied change warns with not_applied and keeps the screen
        // open.
        tool.onBackPressed();
        assertEquals(tool.getString(R.string.not_applied), ShadowToast.getTextOfLatestToast());
        assertFalse(tool.isFinishing());
        // Apply sends the three values as float extras to GfxResult: 70 for resolution and the
        // untouched 50 for the other two.
        tool.Apply(null);
        Intent result = shadowOf(tool).getNextStartedActivity();
        assertEquals(GfxResult.class.getName(), result.getComponent().getClassName());
        assertEquals(70f, result.getFloatExtra("resValue", 0), 0);
        assertEquals(50f, result.getFloatExtra("fpsValue", 0), 0);
        assertEquals(50f, result.getFloatExtra("grpValue", 0), 0);
        // After Apply, back closes the screen without a warning.
        tool.onBackPressed();
        assertTrue(tool.isFinishing());
    }

    @Test
    public void gfxResultCompletesAndSavesTheValuesTheToolThenShows() {
        // The values arrive as float extras, as GFXTool sends them.
        GfxResult result = host.open(GfxResult.class, new Intent()
                .putExtra("resValue", 70f).putExtra("fpsValue", 30f).putExtra("grpValue", 90f));
        // Runs the tasks posted while opening, so back lands while the configuration is still
        // running.
        idle(0);
        assertRefusesBack(result, R.string.config_wait);
        // After 2.1 s the configuration is complete and the result view is shown.
        idle(2100);
        assertEquals(result.getString(R.string.completed), result.statusText.getText().toString());
        assertEquals(View.VISIBLE, result.resultView.getVisibility());
        // The default 0 makes this prove that 90 was written under grpValue.
        assertEquals(90f, prefs.getFloat("grpValue", 0), 0);
        result.onBackPressed();
        assertTrue(result.isFinishing());
        // A new GFXTool reads the saved floats back as slider positions 70, 30 and 90.
        GFXTool tool = host.open(GFXTool.class, new Intent());
        assertEquals(70, ((SeekBar) tool.findViewById(R.id.res_SeekBar)).getProgress());
        assertEquals(30, ((SeekBar) tool.findViewById(R.id.fps_SeekBar)).getProgress());
        assertEquals(90, ((SeekBar) tool.findViewById(R.id.grp_SeekBar)).getProgress());
    }

    /** A shown switch flips at the end of its animation. */
    private static final long SWITCH_FLIP = 500;

    /**
     * ShadowLog keeps every log made during the test; a DEBUG entry with the message "No fill." is
     * taken as the sign that the ad path asked for a rewarded ad.
     */
    private static boolean rewardedAdAsked() {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.DEBUG && "No fill.".equals(log.msg));
    }

    @Test
    public void ultraTurnsOnThroughTheAdPathAndOffWithATap() {
        UltraBoost ultra = host.open(UltraBoost.class, new Intent());
        // The result row shows at once on the tap, before any ad is asked for.
        ultra.ultraRow.performClick();
        assertEquals(View.VISIBLE, ultra.resultRow.getVisibility());
        // 20 ms later the ad request has been logged.
        idle(20);
        assertTrue(rewardedAdAsked());
        // After 2.2 s more, Ultra is saved as 1 and the result row is hidden again.
        idle(2200);
        assertEquals(1, prefs.getInt("Ultra", 0));
        assertEquals(View.GONE, ultra.resultRow.getVisibility());
        // The switch shows on only once its animation ends.
        idle(SWITCH_FLIP);
        assertTrue(((SwitchButton) ultra.findViewById(R.id.switch_ultra)).isChecked());
        // A second tap turns Ultra off at once, with no ad: the default 1 makes the read prove
        // that 0 was written.
        ultra.ultraRow.performClick();
        assertEquals(0, prefs.getInt("Ultra", 1));
        idle(SWITCH_FLIP);
        assertFalse(ultra.ultraSwitch.isChecked());
    }

    @Test
    public void vipCoolerTurnsOnWithoutAnAd() {
        // Set before the screen opens, since it is read while the screen is built; the next test's
        // Host clears it.
        FilterFlags.vipActive = true;
        UltraBoost ultra = host.open(UltraBoost.class, new Intent());
        // For a VIP user the watch-an-ad hint is hidden.
        assertEquals(View.INVISIBLE, ultra.findViewById(R.id.ll_watch_each).getVisibility());
        ultra.coolerRow.performClick();
        // 1100 ms for the cooler to turn on, plus the switch's animation.
        idle(1100 + SWITCH_FLIP);
        // The VIP path never asks for an ad in this test.
        assertFalse(rewardedAdAsked());
        // The default 0 makes this prove that 1 was written.
        assertEquals(1, prefs.getInt("Cooler", 0));
        assertTrue(ultra.coolerSwitch.isChecked());
        ultra.coolerRow.performClick();
        // Turning it off again writes 0, proved against the default 1.
        assertEquals(0, prefs.getInt("Cooler", 1));
    }

    @Test
    public void cleanMemoryKillsOnlyUnlistedUserAppsAndClearsTheCacheWhenAllowed() throws Exception {
        // Notes is a user app put on the whitelist through its onWhite_ key, and System carries
        // FLAG_SYSTEM.
        host.install("com.example.notes", "Notes", 0, ApplicationInfo.CATEGORY_PRODUCTIVITY);
        host.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, ApplicationInfo.CATEGORY_UNDEFINED);
        prefs.edit().putBoolean("onWhite_com.example.notes", true).apply();
        File cached = new File(host.app.getCacheDir(), "cached");
        assertTrue(cached.createNewFile());
        // While canKillProcesses is false nothing is cleaned: the cache file stays.
        BoosterUtils.cleanMemory(host.app);
        assertTrue("not allowed: nothing is cleaned", cached.exists());
        FilterFlags.canKillProcesses = true;
        BoosterUtils.cleanMemory(host.app);
        // Robolectric's activity manager keeps the last package passed to killBackgroundProcesses,
        // so null means no package was killed at all.
        assertNull("whitelisted, system and own apps live on", shadowOf(activityManager()).getBackgroundPackage());
        // Once killing is allowed, the cache file is deleted.
        assertFalse(cached.exists());
        // A user app that is not on the whitelist is killed on the next clean.
        host.install("com.example.zeta", "Zeta Racer", 0, ApplicationInfo.CATEGORY_GAME);
        BoosterUtils.cleanMemory(host.app);
        assertEquals("com.example.zeta", shadowOf(activityManager()).getBackgroundPackage());
    }

    @Test
    public void homeAllowsKillingOnlyWithThePermission() {
        // Opening home without KILL_BACKGROUND_PROCESSES leaves the flag false.
        host.open(MainActivity.class, new Intent());
        assertFalse(FilterFlags.canKillProcesses);
        // With the permission granted, opening home again sets the flag.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.KILL_BACKGROUND_PROCESSES);
        host.open(MainActivity.class, new Intent());
        assertTrue(FilterFlags.canKillProcesses);
    }
}

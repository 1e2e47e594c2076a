/*
 * Tests the boost settings screen and the notification service it controls. openSettings binds the
 * screen to the one ServiceController built per test, so the screen and the start helper act on
 * the same service instance. The tests drive the screen with choose, toggle and click, then read
 * results from the shared preferences of host.app, from the started-service queue, from a
 * snackbar, or from notifications 99 and 100. Many writes land only after a delay, either a
 * switch's animation or a two-second wait after a frequency pick, so tests idle for a fixed time
 * before asserting. In one test, FreeingActivityManager replaces the ActivityManager shadow so
 * that killing processes visibly frees memory.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.overlay.OverlayUpdateTask;
import app.ui.FilterFlags;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Host host = new Host();
    /**
     * Declared after host because it reads host.app. Values put here before openSettings are what
     * the screen comes up with.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.app);
    /**
     * Created once per test and reused: openSettings hands out its binder and start sends commands
     * to it, so both reach the same instance.
     */
    private final ServiceController<ShowNotificationIntentService> service =
            Robolectric.buildService(ShowNotificationIntentService.class).create();
    private final ComponentName serviceName = new ComponentName(host.app, ShowNotificationIntentService.class);

    @After
    public void tearDown() {
        host.close();
    }

    /** A shown switch flips, and tells its listener, at the end of its animation. */
    private static final Duration SWITCH_FLIP = Duration.ofMillis(500);

    /**
     * The bind target must be registered before the screen opens, since the screen's bindService
     * is answered from it. The 300 ms idle then lets the connection and the restored settings
     * settle.
     */
    private BoostSettings openSettings() {
        // The service binds as on a device, handing out its own binder.
        shadowOf(host.app).setComponentNameAndServiceForBindService(serviceName, service.get().onBind(new Intent()));
        BoostSettings settings = host.open(BoostSettings.class, new Intent());
        Host.idle(Duration.ofMillis(300));
        return settings;
    }

    /** Picks item of the spinner's list as a tap in its drop-down does; the shown item is left out of it. */
    private static void choose(MaterialSpinner spinner, int item) {
        // The drop-down leaves out the shown item, so items after it move up one row. With index 0
        // shown, item 2 is row 1; with index 1 shown, item 3 is row 2 and item 0 stays row 0.
        int row = item < spinner.getSelectedIndex() ? item : item - 1;
        // Position and id are both the row; no clicked View is passed.
        spinner.getListView().performItemClick(null, row, row);
        Host.idle(Duration.ofMillis(100));
    }

    /** The actions of the services started (or bound, which the host lists too) since the last call. */
    private List<String> startedActions() {
        List<String> actions = new ArrayList<>();
        // Drains the host's queue, so each call returns only what was started since the previous
        // call.
        for (Intent started; (started = shadowOf(host.app).getNextStartedService()) != null; ) {
            actions.add(started.getAction());
        }
        return actions;
    }

    private static String snackbar(Activity screen) {
        // The Material snackbar's own text id; null means no snackbar is in the screen's views.
        TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void switchesRestoreAndSaveTheirSettings() {
        // Saved before the screen opens, so the switch must come up checked from it.
        prefs.edit().putBoolean("disturb", true).apply();
        BoostSettings settings = openSettings();
        assertTrue(settings.disturbSwitch.isChecked());
        assertFalse(settings.prioritySwitch.isChecked());
        settings.prioritySwitch.toggle();
        settings.disturbSwitch.toggle();
        // Both toggles are saved only when their animations end, so one flip's wait covers both.
        Host.idle(SWITCH_FLIP);
        assertTrue(prefs.getBoolean("priority", false));
        // The default is true, so false proves the toggle wrote the key.
        assertFalse(prefs.getBoolean("disturb", true));
    }

    @Test
    public void overlaySwitchNeedsThePermissionThatItsRowAsksFor() {
        // Set before opening: without the permission, the overlay switch starts disabled.
        ShadowSettings.setCanDrawOverlays(false);
        BoostSettings settings = openSettings();
        assertFalse(settings.overlaySwitch.isEnabled());
        // Clicking the row asks for the permission through startActivityForResult.
        settings.overlayRow.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", asked.intent.getAction());
        // The request code the screen sends and gets back with the result.
        assertEquals(2323, asked.requestCode);
        // Granted before the result is delivered, because the enabled switch below depends on the
        // permission reading true by then.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Host.idle(SWITCH_FLIP);
        assertTrue(settings.overlaySwitch.isEnabled());
        assertTrue(settings.overlaySwitch.isChecked());
        // Once the permission is granted the row stops taking clicks, so it is not asked for
        // again.
        assertFalse(settings.overlayRow.isClickable());
        settings.overlaySwitch.toggle();
        Host.idle(SWITCH_FLIP);
        // The default is true, so false shows that turning the switch off was saved.
        assertFalse(prefs.getBoolean("showOverlay", true));
    }

    @Test
    public void spinnersSaveTheirChoiceAndTheAdapterWarnsWhenWifiIsOff() {
        ((WifiManager) host.app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        BoostSettings settings = openSettings();
        // The shown index starts at 0, so item 2 is tapped as row 1 and saved as 2: the saved
        // value is the item index, not the row.
        choose(settings.jitterSpinner, 2);
        assertEquals(2, prefs.getInt("jitter", 0));
        choose(settings.adapterSpinner, 1);
        assertEquals(1, prefs.getInt("adapter", 0));
        // Item 1 with Wi-Fi off brings up the enable_wifi snackbar.
        assertEquals(settings.getString(R.string.enable_wifi), snackbar(settings));
    }

    @Test
    public void adapterWarnsOnlyAboutTheConnectionThatIsOff() {
        ((WifiManager) host.app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        BoostSettings settings = openSettings();
        // With Wi-Fi on, item 1 raises no snackbar.
        choose(settings.adapterSpinner, 1);
        assertNull(snackbar(settings));
        // Item 1 is now shown, so item 3 is tapped as row 2. This choice brings up the
        // enable_mobile text instead.
        choose(settings.adapterSpinner, 3);
        assertEquals(settings.getString(R.string.enable_mobile), snackbar(settings));
        assertEquals(3, prefs.getInt("adapter", 0));
    }

    @Test
    public void whitelistGridShowsTheWhitelistedAppsAndTheButtonsOpenThePickers() {
        host.install("com.example.notes", "Notes", 0, ApplicationInfo.CATEGORY_PRODUCTIVITY);
        host.install("com.example.zeta", "Zeta Racer", 0, ApplicationInfo.CATEGORY_GAME);
        // Only Notes is whitelisted. Zeta Racer is installed but must stay off the grid.
        prefs.edit().putBoolean("onWhite_com.example.notes", true).apply();
        BoostSettings settings = openSettings();
        GridView grid = settings.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        // The row is built straight from the adapter, which needs no layout pass.
        assertEquals("Notes", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.appName)).getText().toString());
        // Both button handlers are called with a null View, and each starts its own picker.
        settings.addApp(null);
        assertEquals(AddWhiteList.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.editGameList(null);
        assertEquals(AddGame.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFrequencyWaitsThenSavesAndStartsTheAutoBoost() {
        BoostSettings settings = openSettings();
        // A frequency pick shows the wait layout and holds everything else back.
        choose(settings.freqSpinner, 2);
        assertEquals(View.VISIBLE, settings.waitLayout.getVisibility());
        // Nothing is started while the wait runs.
        assertTrue(startedActions().isEmpty());
        // After two seconds the pick is saved, the show action is started, the screen holds its
        // service and the wait layout is gone.
        Host.idle(Duration.ofMillis(2000));
        assertEquals(2, prefs.getInt("freq", 0));
        assertTrue(startedActions().contains("AUTO_BOOST_SHOW"));
        assertTrue(settings.notificationService != null);
        assertEquals(View.GONE, settings.waitLayout.getVisibility());
    }

    @Test
    public void disablingTheFrequencyHidesTheAutoBoost() {
        // Frequency 1 is shown at start, so item 0 lies before it and is tapped as row 0.
        prefs.edit().putInt("freq", 1).apply();
        BoostSettings settings = openSettings();
        choose(settings.freqSpinner, 0);
        // Unlike a non-zero pick, the hide action is sent at once, before the wait.
        assertTrue(startedActions().contains("AUTO_BOOST_HIDE"));
        Host.idle(Duration.ofMillis(2000));
        assertEquals(0, prefs.getInt("freq", 1));
        // The queue was drained above, so an empty result means nothing further started during the
        // wait.
        assertTrue(startedActions().isEmpty());
    }

    private NotificationManager notifications() {
        return (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the bound service with an action, as startService does, and waits for its worker. */
    private void start(String action) throws InterruptedException {
        // Sends the command to the same created service rather than building a new one, so state
        // from onBind and from earlier commands is kept.
        service.withIntent(new Intent(host.app, ShowNotificationIntentService.class).setAction(action)).startCommand(0, 1);
        // The command runs on the service's worker, so a short sleep comes before idling the main
        // looper.
        Thread.sleep(200);
        Host.idle(Duration.ofMillis(100));
    }

    @Test
    public void networkListenerNotificationShowsAndHides() throws Exception {
        service.get().onBind(new Intent());
        start("NETWORK_LISTENER_SHOW");
        // The network listener uses notification id 99; await polls until it appears.
        Host.await(() -> shadowOf(notifications()).getNotification(99) != null);
        assertEquals(host.app.getString(R.string.net_listener),
                shadowOf(shadowOf(notifications()).getNotification(99)).getContentTitle().toString());
        // Hide cancels that same id.
        start("NETWORK_LISTENER_HIDE");
        Host.await(() -> shadowOf(notifications()).getNotification(99) == null);
        assertNull(shadowOf(notifications()).getNotification(99));
    }

    /** A device on which killing an app's background processes frees 100 MB. */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        /**
         * Static, so the service's ActivityManager and the test see one list. It is synchronized
         * because kill calls may come from a thread other than the test's.
         */
        static final List<String> killed = Collections.synchronizedList(new ArrayList<>());
        /**
         * One MemoryInfo is shared by the test and every kill; each kill raises availMem in place
         * and publishes it again.
         */
        static final ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // Adds 100 × 1048576 = 104857600 bytes, which the overlay shows as "100 MB".
            memory.availMem += 100L * 1048576;
            setMemoryInfo(memory);
        }
    }

    /**
     * The freeing shadow replaces the stock one for this test only.
     */
    @Config(shadows = FreeingActivityManager.class)
    @Test
    public void aTickCleansAndTheOverlayShowsTheMemoryFreedUntilFrequencyZeroRemovesIt() throws Exception {
        host.install("com.example.notes", "Notes", 0, ApplicationInfo.CATEGORY_PRODUCTIVITY);
        host.install("com.example.zeta", "Zeta Racer", 0, ApplicationInfo.CATEGORY_GAME);
        // Priority is on and disturb is left unset. Only Notes is whitelisted, so Zeta Racer is
        // the cleaning target.
        prefs.edit().putInt("freq", 1).putBoolean("showOverlay", true).putBoolean("priority", true)
                .putBoolean("onWhite_com.example.notes", true).apply();
        // As the home screen finds it, with the permission granted.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.KILL_BACKGROUND_PROCESSES);
        // A static flag, so it stays set for the service without the home screen being opened.
        FilterFlags.canKillProcesses = true;
        // 1000 MB free before cleaning. The overlay reports the difference from this figure, not
        // the total.
        FreeingActivityManager.memory.availMem = 1000L * 1048576;
        ShadowActivityManager device = shadowOf((ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE));
        device.setMemoryInfo(FreeingActivityManager.memory);
        // The service is listed as running, so a lookup among running services finds it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = serviceName;
        device.setServices(Collections.singletonList(running));
        service.get().onBind(new Intent());
        start("AUTO_BOOST_SHOW");
        // Auto boost posts notification id 100.
        Host.await(() -> shadowOf(notifications()).getNotification(100) != null);
        assertNotNull(shadowOf(notifications()).getNotification(100));
        // Exactly one overlay view, attached to the window, once the first refresh has run.
        Host.await(() -> service.get().overlayViews.size() == 1 && service.get().overlayViews.get(0).isAttachedToWindow());
        View overlay = service.get().overlayViews.get(0);
        assertTrue(overlay.isAttachedToWindow());
        // Waits for the refresh to fill the labels before reading them.
        Host.await(() -> ((TextView) overlay.findViewById(R.id.tv_priority)).length() > 0);
        assertEquals("ON", ((TextView) overlay.findViewById(R.id.tv_priority)).getText().toString());
        assertEquals("OFF", ((TextView) overlay.findViewById(R.id.tv_disturb)).getText().toString());
        // One kill of Zeta Racer raises availMem from 1000 MB to 1100 MB, shown as "100 MB".
        assertEquals("100 MB", ((TextView) overlay.findViewById(R.id.clearedRam)).getText().toString());
        assertEquals(Collections.singletonList("com.example.zeta"), FreeingActivityManager.killed);
        // Later ticks of one refresh run start no watchdog beyond the first's.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // A task built by hand on the shown overlay, run twice on the test thread.
        OverlayUpdateTask tick = new OverlayUpdateTask(host.app, overlay, service.get().windowManager, null);
        tick.run();
        tick.run();
        // Two runs of the same task add exactly one timer thread.
        assertEquals(1, Host.timersSince(before).size());
        // Setting frequency 0 in preferences alone removes the overlay, with no hide command.
        prefs.edit().putInt("freq", 0).apply();
        Host.await(() -> !overlay.isAttachedToWindow());
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void autoBoostAtFrequencyZeroAndHideCancelTheNotification() throws Exception {
        // A non-zero frequency lets the show action post notification 100.
        prefs.edit().putInt("freq", 1).apply();
        service.get().onBind(new Intent());
        start("AUTO_BOOST_SHOW");
        Host.await(() -> shadowOf(notifications()).getNotification(100) != null);
        // Hide cancels it.
        start("AUTO_BOOST_HIDE");
        Host.await(() -> shadowOf(notifications()).getNotification(100) == null);
        assertNull(shadowOf(notifications()).getNotification(100));
        prefs.edit().putInt("freq", 1).apply();
        start("AUTO_BOOST_SHOW");
        Host.await(() -> shadowOf(notifications()).getNotification(100) != null);
        // Show at frequency 0 cancels the notification instead of posting it.
        prefs.edit().putInt("freq", 0).apply();
        start("AUTO_BOOST_SHOW");
        Host.await(() -> shadowOf(notifications()).getNotification(100) == null);
        assertNull(shadowOf(notifications()).getNotification(100));
    }
}

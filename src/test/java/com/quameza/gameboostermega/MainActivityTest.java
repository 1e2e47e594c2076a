/*
 * Tests the home screen, MainActivity: the battery, RAM and ping readouts and the timer that
 * refreshes them, the grid of chosen games, the rate prompt kept in the "apprater" preferences,
 * the buttons that open screens and links, the hideable ad panel, the toasts shown when a system
 * page cannot open, and the VIP menu after a purchase. Home is opened through openHome, which lets
 * 100 ms pass, and tests that open it again check what a later launch shows from saved state.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import app.ui.FilterFlags;
import billing.PurchaseInfo;
import billing.PurchaseListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page link; each test appends the package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * 100 ms lets the tasks the screen posts while opening run before the checks.
     */
    private MainActivity openHome() {
        MainActivity home = host.open(MainActivity.class, new Intent());
        Host.idle(Duration.ofMillis(100));
        return home;
    }

    private static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private String nextStarted(MainActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private SharedPreferences rater() {
        // The rate prompt's own preferences file, holding launch_count and dontshowagain.
        return host.app.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    @Test
    public void readoutsShowBatteryRamAndPing() throws Exception {
        // A sticky broadcast is still there when the screen registers for it; 312 tenths is 31.2
        // °C, and 31.2 × 9 / 5 + 32 = 88.16, shown as 88.2 °F.
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        // 1000 of 4000 MB free leaves 3000 used, which is the expected 75 % on both the text and
        // the progress bar.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000L * 1048576;
        memory.availMem = 1000L * 1048576;
        shadowOf((ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MainActivity home = openHome();
        // The ping and RAM texts start empty and are filled later, so this polls until both have
        // text.
        Host.await(() -> text(home, R.id.tv_Ping).length() > 0 && text(home, R.id.tvRamUsage).length() > 0);
        assertEquals("31.2 °C / 88.2 °F", text(home, R.id.tv_batteryTemp));
        assertEquals("75 %", text(home, R.id.tvRamUsage));
        assertEquals(75, ((ProgressBar) home.findViewById(R.id.progressBar_Ram)).getProgress());
        // The test expects NoNet as the ping text in this environment.
        assertEquals("NoNet", text(home, R.id.tv_Ping));
    }

    @Test
    public void closingTheHomeScreenStopsItsReadoutTimer() throws Exception {
        // Threads listed before the screen opens, so that only the screen's timer is counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Built directly rather than through host, so that this test closes it itself.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        List<Thread> timers = Host.timersSince(before);
        // java.util.Timer threads are named "Timer-" and a number; opening home starts exactly
        // one.
        assertEquals(1, timers.size());
        home.close();
        timers.get(0).join(10000);
        // Closing the screen ends the timer thread within 10 s.
        assertFalse(timers.get(0).isAlive());
    }

    @Test
    public void gridShowsTheChosenGamesSortedAndATapBoostsThatGame() {
        // Three user games and one system game; a true preference under a package's name marks it
        // chosen, here Zeta, Alpha and System.
        host.install("com.example.zeta", "Zeta", 0, ApplicationInfo.CATEGORY_GAME);
        host.install("com.example.alpha", "Alpha", 0, ApplicationInfo.CATEGORY_GAME);
        host.install("com.example.mid", "Mid", 0, ApplicationInfo.CATEGORY_GAME);
        host.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, ApplicationInfo.CATEGORY_GAME);
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putBoolean("com.example.zeta", true)
                .putBoolean("com.example.alpha", true).putBoolean("com.example.system", true).apply();
        MainActivity home = openHome();
        GridView grid = home.findViewById(R.id.gridview);
        // Two items: System is left out as a system app, and Mid is not chosen.
        assertEquals(2, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        View second = grid.getAdapter().getView(1, null, grid);
        // The items are sorted by label, so Alpha comes before Zeta.
        assertEquals("Alpha", ((TextView) first.findViewById(R.id.appName)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.add_a_game_tv).getVisibility());
        // Tapping Zeta's tile starts BoostGameResult with its package and label as extras.
        second.findViewById(R.id.cons).performClick();
        Intent boost = shadowOf(home).getNextStartedActivity();
        assertEquals(BoostGameResult.class.getName(), boost.getComponent().getClassName());
        assertEquals("com.example.zeta", boost.getStringExtra("packageName"));
        assertEquals("Zeta", boost.getStringExtra("appName"));
    }

    @Test
    public void anEmptyGridShowsTheAddGameHint() {
        // An installed game that is not chosen leaves the grid empty and shows the add-a-game
        // hint.
        host.install("com.example.zeta", "Zeta", 0, ApplicationInfo.CATEGORY_GAME);
        MainActivity home = openHome();
        assertEquals(0, ((GridView) home.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_a_game_tv).getVisibility());
    }

    @Test
    public void ratePromptShowsFromTheThirdLaunchAndRateOpensTheStore() {
        // Each opening counts a launch, and the prompt stays hidden on the first two.
        assertEquals(View.INVISIBLE, openHome().rateLayout.getVisibility());
        assertEquals(View.INVISIBLE, openHome().rateLayout.getVisibility());
        MainActivity third = openHome();
        assertEquals(View.VISIBLE, third.rateLayout.getVisibility());
        // Rate opens the store page, hides the prompt and sets dontshowagain.
        third.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(third).getNextStartedActivity();
        assertEquals(STORE + host.app.getPackageName(), store.getDataString());
        assertEquals(View.GONE, third.rateLayout.getVisibility());
        assertTrue(rater().getBoolean("dontshowagain", false));
        // After dontshowagain the fourth opening shows no prompt and the count stays at 3.
        assertEquals(View.INVISIBLE, openHome().rateLayout.getVisibility());
        assertEquals(3, rater().getLong("launch_count", 0));
    }

    @Test
    public void rateCopiesTheLinkWhenNothingOpensIt() {
        // A saved count of 2 makes this opening the third, so the prompt shows.
        rater().edit().putLong("launch_count", 2).apply();
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, which sends rate down its copy path.
        shadowOf(host.app).checkActivities(true);
        MainActivity home = openHome();
        home.findViewById(R.id.rate).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(STORE + host.app.getPackageName(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // dontshowagain is set on the copy path too.
        assertTrue(rater().getBoolean("dontshowagain", false));
    }

    @Test
    public void laterResetsTheCountAndNeverStopsThePrompt() {
        rater().edit().putLong("launch_count", 2).apply();
        MainActivity home = openHome();
        // Later sets the count back to 0, proved against the default -1, and leaves dontshowagain
        // unset.
        home.findViewById(R.id.remind).performClick();
        assertEquals(0, rater().getLong("launch_count", -1));
        assertFalse(rater().getBoolean("dontshowagain", false));
        assertEquals(View.GONE, home.rateLayout.getVisibility());
        // The count is raised to 2 again so the next opening shows the prompt once more.
        rater().edit().putLong("launch_count", 2).apply();
        MainActivity again = openHome();
        // No sets dontshowagain and hides the prompt.
        again.findViewById(R.id.no).performClick();
        assertTrue(rater().getBoolean("dontshowagain", false));
        assertEquals(View.GONE, again.rateLayout.getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreensAndLinks() {
        MainActivity home = openHome();
        home.findViewById(R.id.add_game_ll).performClick();
        assertEquals(AddGame.class.getName(), nextStarted(home));
        home.findViewById(R.id.button6).performClick();
        assertEquals(Booster.class.getName(), nextStarted(home));
        home.findViewById(R.id.gfx_button).performClick();
        assertEquals(GFXTool.class.getName(), nextStarted(home));
        home.findViewById(R.id.ultra_button).performClick();
        assertEquals(UltraBoost.class.getName(), nextStarted(home));
        home.findViewById(R.id.vip_subs_btn).performClick();
        assertEquals(SubscriptionVIP.class.getName(), nextStarted(home));
        // Called directly as the layout's click handler, with no view.
        home.settings(null);
        assertEquals(BoostSettings.class.getName(), nextStarted(home));
        home.findViewById(R.id.share_btn).performClick();
        // Share goes through a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_message)));
        home.findViewById(R.id.missions).performClick();
        // Missions opens a link with the fb scheme.
        assertEquals("fb", shadowOf(home).getNextStartedActivity().getData().getScheme());
        home.findViewById(R.id.activate).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith(STORE));
    }

    @Test
    public void hideAdHidesThePanelNowAndOnTheNextLaunch() {
        MainActivity home = openHome();
        // The panel is hidden at once, and the choice holds on the next opening.
        home.findViewById(R.id.close_ad1).performClick();
        assertEquals(View.GONE, home.adLayout.getVisibility());
        assertEquals(View.GONE, openHome().adLayout.getVisibility());
    }

    @Test
    public void systemPagesToastWhenNothingOpensThem() {
        // Nothing resolves, so each page fails to open and the screen shows its own toast instead.
        shadowOf(host.app).checkActivities(true);
        // Gives Blocked an intent to start, so it reaches the failed start and its telecom_warning
        // toast.
        shadowOf((TelecomManager) host.app.getSystemService(Context.TELECOM_SERVICE))
                .setManageBlockNumbersIntent(new Intent("android.telecom.action.MANAGE_BLOCKED_NUMBERS"));
        MainActivity home = openHome();
        home.Battery(null);
        assertEquals(home.getString(R.string.power_usage), ShadowToast.getTextOfLatestToast());
        home.Blocked(null);
        assertEquals(home.getString(R.string.telecom_warning), ShadowToast.getTextOfLatestToast());
        home.DataUsage(null);
        assertEquals(home.getString(R.string.data_set_warn), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseShowsTheVipMenuOnThisAndLaterLaunches() {
        MainActivity home = openHome();
        assertEquals(View.GONE, home.vipMenu.getVisibility());
        // billingManager is static, so its listeners outlive this screen; each one is told of a
        // lifetime purchase.
        for (PurchaseListener listener : MainActivity.billingManager.getConnector().listeners) {
            listener.onPurchased(new PurchaseInfo("lifetime"));
        }
        assertEquals(View.VISIBLE, home.vipMenu.getVisibility());
        assertEquals(View.GONE, home.vipSubsButton.getVisibility());
        // The purchase also sets the process-wide VIP flag, which the next test's Host clears.
        assertTrue(FilterFlags.vipActive);
        // A later opening shows the VIP menu and settings icon from the start.
        MainActivity later = openHome();
        assertEquals(View.VISIBLE, later.vipMenu.getVisibility());
        assertEquals(View.VISIBLE, later.settingsIcon.getVisibility());
    }
}

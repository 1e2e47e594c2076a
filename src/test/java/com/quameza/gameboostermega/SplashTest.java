/*
 * Tests the splash screen's startup and consent flow. Opening the splash starts the ripple and the
 * QR animation and registers the splash with the application's AppOpenManager, which asks for an
 * app-open ad. After about five seconds the splash shows the privacy panel to a new user. Once
 * "privacy" is true in preferences, it opens the home screen a single time and finishes instead.
 * Start checks the consent box: when ticked it saves "privacy" and opens home, and when empty it
 * shows a toast and stays. The policy links open PrivacyPolicy pages whose title comes from an
 * extra.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Host host = new Host();
    /**
     * The application of this test's host, whose appOpenManager the splash registers with.
     */
    private final MyApplication app = host.app;

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * No idle, so tests see the screen just after creation and advance time themselves.
     */
    private SplashScreen openSplash() {
        return host.open(SplashScreen.class, new Intent());
    }

    private static void idle(int seconds) {
        Host.idle(Duration.ofSeconds(seconds));
    }

    @Test
    public void foregroundAsksForAnAppOpenAdAndRoutesTheSplash() {
        SplashScreen splash = openSplash();
        AppOpenManager manager = app.appOpenManager;
        // The manager holds the very splash instance that was opened.
        assertSame(splash, manager.splashScreen);
        assertNotNull("an app-open ad was asked for", manager.loadCallback);
        // The manager logs this under its tag when it has no ad to show.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.equals("Can not show ad.")));
        idle(5);
        assertNull("the stand-in never fills", manager.appOpenAd);
        // With no ad after five seconds, a new user still reaches the privacy panel.
        assertEquals(View.VISIBLE, splash.privacyLayout.getVisibility());
    }

    @Test
    public void splashAnimatesThenShowsThePrivacyPanelToANewUser() {
        SplashScreen splash = openSplash();
        assertTrue(((RippleBackground) splash.findViewById(R.id.ripple)).isRippleAnimationRunning());
        assertNotNull(splash.qrCodeView.getAnimation());
        assertEquals(View.GONE, splash.privacyLayout.getVisibility());
        // At three seconds the panel is still hidden.
        idle(3);
        assertEquals(View.GONE, splash.privacyLayout.getVisibility());
        // Two more seconds, five in all, and the panel replaces the QR view; a new user stays on
        // the splash.
        idle(2);
        assertEquals(View.VISIBLE, splash.privacyLayout.getVisibility());
        assertEquals(View.GONE, splash.qrCodeView.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOpensTheHomeScreenOnceThePolicyIsAccepted() {
        // Consent is saved before opening, so the five-second step routes to home.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("privacy", true).apply();
        SplashScreen splash = openSplash();
        idle(5);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The queue is empty after one read, so home was started only once.
        assertNull("opened once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithTheBoxTickedOpensHomeAndSavesTheChoice() {
        SplashScreen splash = openSplash();
        ((CheckBox) splash.findViewById(R.id.checkBox)).setChecked(true);
        // Start is the button handler, called with a null View.
        splash.Start(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Ticking the box and starting saves consent, so a later launch routes straight home.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("privacy", false));
    }

    @Test
    public void startWithTheBoxEmptyAsksToAgreeAndStays() {
        SplashScreen splash = openSplash();
        splash.Start(null);
        // Start without the tick only shows this toast: nothing is started, saved or finished.
        assertEquals("Please agree to the Privacy Policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("privacy", false));
    }

    @Test
    public void policyLinksOpenTheirPageAndCloseReturns() {
        SplashScreen splash = openSplash();
        splash.findViewById(R.id.tv_termofuse).performClick();
        Intent terms = shadowOf(splash).getNextStartedActivity();
        // The page title travels as the "title" extra.
        assertEquals("Terms & Conditions", terms.getStringExtra("title"));
        splash.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        // The captured privacy Intent is used to open the page, so its extras decide what the page
        // shows.
        PrivacyPolicy page = host.open(PrivacyPolicy.class, privacy);
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The body text comes from the privacy string resource.
        assertEquals(app.getString(R.string.privacy), ((TextView) page.findViewById(R.id.tv_body)).getText().toString());
        // Close finishes the page.
        page.findViewById(R.id.btn_close).performClick();
        assertTrue(page.isFinishing());
    }
}

/*
 * Tests of the VIP and subscription screens, run under Robolectric on a new Host per test that is
 * closed after each one. The billing manager here only posts billing errors, so completePurchase
 * fakes the store's answer by calling onPurchased on every listener the connector holds. The tests
 * then check that the screens, the shared VIP flag and the ad and booster screens respond to it.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.ui.FilterFlags;
import billing.BillingManager;
import billing.PurchaseInfo;
import billing.PurchaseListener;

@RunWith(RobolectricTestRunner.class)
public class VipScreensTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    @After
    public void tearDown() {
        // Runs even when a test fails, so a leftover Host cannot leak into the next test.
        host.close();
    }

    /** What the store reports when a purchase completes: set here by the test, never by the app. */
    private static void completePurchase(BillingManager billing, String productId) {
        // Copying to an array first means a listener that registers or unregisters while being
        // told cannot break the loop with a ConcurrentModificationException.
        for (PurchaseListener listener : billing.getConnector().listeners.toArray(new PurchaseListener[0])) {
            listener.onPurchased(new PurchaseInfo(productId));
        }
    }

    private static String text(View screen, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void subscriptionsShowNoPriceBuyNothingUnpaidAndThankAPurchase() {
        SubscriptionVIP vip = host.open(SubscriptionVIP.class, new Intent());
        // Gives the tasks posted during creation, such as the billing error reports, time to run
        // before anything is asserted.
        Host.idle(Duration.ofMillis(100));
        ActionBar bar = vip.getSupportActionBar();
        assertNotNull(bar);
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        View screen = vip.getWindow().getDecorView();
        // No prices ever load, so the label keeps its layout text.
        assertEquals("1 month", text(screen, R.id.price1));
        // Each buy request is answered only with a billing error, so afterwards the thanks stay
        // hidden and the flag stays false.
        vip.btnMonthly(null);
        vip.btnSixMonths(null);
        vip.btnThreeMonths(null);
        Host.idle(Duration.ofMillis(100));
        assertEquals(View.GONE, vip.thanksLayout.getVisibility());
        assertFalse(FilterFlags.vipActive);
        vip.findViewById(R.id.tv_cancel).performClick();
        assertEquals("support.google.com", shadowOf(vip).getNextStartedActivity().getData().getHost());
        // The purchase is reported on MainActivity's shared manager, and the screen is expected to
        // react to it.
        completePurchase(MainActivity.billingManager, "one_month");
        assertEquals(View.VISIBLE, vip.thanksLayout.getVisibility());
        assertTrue(FilterFlags.vipActive);
        UltraBoost ultra = host.open(UltraBoost.class, new Intent());
        assertEquals(View.INVISIBLE, ultra.findViewById(R.id.ll_watch_each).getVisibility());
        ShadowLog.clear();
        host.open(Booster.class, new Intent());
        Host.idle(Duration.ofMillis(100));
        // Every ad load here fails with "No fill.", so no such log after opening Booster is taken
        // to mean that no ad was requested.
        assertTrue("no ad is asked for", ShadowLog.getLogs().stream().noneMatch(log -> "No fill.".equals(log.msg)));
        vip.onSupportNavigateUp();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void boosterVipGlowsAndOnlyACoffeeOpensTheThanks() {
        BoosterVip vip = host.open(BoosterVip.class, new Intent());
        Host.idle(Duration.ofMillis(400));
        assertNotNull("the glow is tinted", ((ImageView) vip.findViewById(R.id.imageView6)).getColorFilter());
        vip.buyMeCoffee(null);
        Host.idle(Duration.ofMillis(100));
        assertNull("unpaid: nothing happens", shadowOf(vip).getNextStartedActivity());
        // A purchase of another product starts nothing; only "coffee" opens the thanks screen.
        completePurchase(vip.billingManager, "lifetime");
        assertNull(shadowOf(vip).getNextStartedActivity());
        completePurchase(vip.billingManager, "coffee");
        assertEquals(ThankYouVIP.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyOpensTheStorePageOnlyWhenSomethingCanOpenIt() {
        BoosterVip vip = host.open(BoosterVip.class, new Intent());
        vip.BUY(null);
        // Nothing can resolve the store intent yet, so BUY starts nothing.
        assertNull(shadowOf(vip).getNextStartedActivity());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quameza.gfxpro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Registers a handler for this exact intent, which makes it resolvable.
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(store, browser);
        vip.BUY(null);
        assertEquals(store.getData(), shadowOf(vip).getNextStartedActivity().getData());
    }

    @Test
    public void thankYouClosesItselfAfterTenSeconds() throws InterruptedException {
        ThankYouVIP thanks = host.open(ThankYouVIP.class, new Intent());
        // Sleeps in real time, then polls at most 100 times at 50 ms, so the test passes only if
        // the screen finishes between 9 and 14 seconds.
        Thread.sleep(9000);
        assertFalse(thanks.isFinishing());
        for (int i = 0; i < 100 && !thanks.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(thanks.isFinishing());
    }
}

/*
 * Shows the VIP offer screen with a glow image animated in an endless reversing loop, and sets up
 * billing for a lifetime in-app product, a consumable "coffee" product and three subscriptions. A
 * purchase listener added to the billing connector opens ThankYouVIP only when "coffee" is bought.
 * buyMeCoffee starts a purchase through that connector, while BUY opens a Play Store page for
 * another app.
 */
package com.quameza.gameboostermega;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ui.BaseBoostActivity;
import app.ui.ColorFadeAnimatorListener;

import billing.BillingManager;
import billing.PurchaseInfo;
import billing.PurchaseListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BoosterVip extends BaseBoostActivity {
    public static final int emptyIndex = 0;
    public BillingManager billingManager;
    public ValueAnimator fader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster_vip);

        ImageView roundLight = findViewById(R.id.imageView6);

        int startColor = getResources().getColor(R.color.yellow_lig);

        // The animator produces fractions from 0 to 1, and each one goes to
        // ColorFadeAnimatorListener together with the start color and the image.
        fader = ValueAnimator.ofFloat(0, 1);
        fader.addUpdateListener(new ColorFadeAnimatorListener(BoosterVip.this, startColor, roundLight));
        fader.setDuration(1500);
        // With REVERSE and INFINITE the fraction runs 0 to 1 and then 1 to 0, each leg taking 1500
        // ms, until the screen is destroyed.
        fader.setRepeatMode(ValueAnimator.REVERSE);
        fader.setRepeatCount(ValueAnimator.INFINITE);
        fader.start();

        List<String> INAPP_PRODUCT_LIST = Collections.singletonList("lifetime");
        List<String> CONSUMBLE_PRODUCT_LIST = Collections.singletonList("coffee");
        List<String> SUBSCRIPTION_PRODUCT_LIST = Arrays.asList("one_month","three_months", "six_months");

        billingManager = new BillingManager(
                BoosterVip.this,
                INAPP_PRODUCT_LIST,
                CONSUMBLE_PRODUCT_LIST,
                SUBSCRIPTION_PRODUCT_LIST);

        PurchaseListener purchaseListener = new PurchaseListener() {
            // Loaded products and billing errors are ignored on this screen.
            @Override public void onProductsLoaded(Map map) { }

            @Override
            public void onBillingError() { }

            @Override
            public void onPurchased(PurchaseInfo info) {
                // Purchases of any other product id do nothing here.
                if (info.productId.equals("coffee")){
                    BoosterVip.this.startActivity(
                            new Intent(getApplicationContext(), ThankYouVIP.class));
                }
            }
        };
        billingManager.getConnector().listeners.add(purchaseListener);
    }

    @Override
    public void onDestroy() {
        fader.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void BUY(View view) {
        Uri reference = Uri.parse("https://play.google.com/store/apps/details?id=com.quameza.gfxpro");
        Intent redirectIntent = new Intent(Intent.ACTION_VIEW, reference);
        // If no activity resolves the link, the tap does nothing and no toast is shown. The toast
        // appears only if starting the activity itself fails.
        if (redirectIntent.resolveActivity(getPackageManager()) != null)
            try {
                startActivity(redirectIntent);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(BoosterVip.this, R.string.store_error, Toast.LENGTH_LONG).show();
            }
    }

    public void buyMeCoffee(View view) {
        // Only the activity is passed here, so launchPurchase decides which product is offered.
        this.billingManager.getConnector().launchPurchase(this);
    }
}

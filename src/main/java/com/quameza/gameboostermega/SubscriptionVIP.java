/*
 * Subscription purchase screen. onCreate builds a BillingManager with a lifetime id, a coffee id
 * and three auto-renewing ids, publishes it in the static MainActivity.billingManager, and
 * registers a callback on its connector. The three buttons call subscribe on that static manager,
 * so they rely on onCreate having run first. Price details fill the three labels by product id. A
 * completed purchase reveals the thanks layout and sets FilterFlags.vipActive, which UltraBoost
 * reads to skip ads and hide its watch row.
 */
package com.quameza.gameboostermega;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ui.BaseBoostActivity;
import app.ui.FilterFlags;
import app.ui.OpenLinkClickListener;

import billing.BillingCallback;
import billing.BillingManager;
import billing.SkuInfo;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SubscriptionVIP extends BaseBoostActivity {
    public View thanksLayout;
    public TextView priceMonthText;
    public TextView priceSixText;
    public TextView priceTwelveText;
    /**
     * Each button passes a fixed product id, which must be one of the auto-renewing ids registered
     * in onCreate to match a price.
     */
    public void btnMonthly(@SuppressWarnings("unused") View v) {
        MainActivity.billingManager.subscribe(this, "one_month");
    }

    public void btnSixMonths(@SuppressWarnings("unused") View v) {
        MainActivity.billingManager.subscribe(this, "six_months");
    }

    public void btnThreeMonths(@SuppressWarnings("unused") View v) {
        MainActivity.billingManager.subscribe(this, "12_months");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_subs);


        TextView cancelText = this.findViewById(R.id.tv_cancel);
        cancelText.setClickable(true);
        cancelText.setPaintFlags(cancelText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The cancel text is underlined to look like a link, and taps go to OpenLinkClickListener
        // with the value 1.
        cancelText.setOnClickListener(new OpenLinkClickListener(this, 1));

        priceMonthText = this.findViewById(R.id.price1);
        // price2 holds the twelve-month price and price3 the six-month one; onSkuDetails writes
        // them by product id, not by position.
        priceTwelveText = this.findViewById(R.id.price2);
        priceSixText = this.findViewById(R.id.price3);
        thanksLayout = this.findViewById(R.id.thanks_layout);
        thanksLayout.setVisibility(View.GONE);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            Objects.requireNonNull(ab);
            // The up arrow routes to onSupportNavigateUp, which falls back to onBackPressed.
            ab.setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }


        List<String> skuListLifetime = Collections.singletonList("lifetime");
        List<String> skuListCoffee = Collections.singletonList("coffee");
        List<String> skuListAutoRenewing = Arrays.asList("one_month", "six_months", "12_months");

        BillingManager billingManager = new BillingManager(this, skuListLifetime, skuListCoffee, skuListAutoRenewing);
        // Stored statically, so later buttons, and any other screen reading this field, use the
        // manager from the latest onCreate.
        MainActivity.billingManager = billingManager;
        BillingCallback billingCallback = new BillingCallback() {
            public void onPurchaseComplete() {
                thanksLayout.setVisibility(View.VISIBLE);
                // vipActive is a static flag, so it lasts only for this process.
                FilterFlags.vipActive = true;
                new Thread(() -> {
                    try {
                        Thread.sleep(550);
                    } catch (InterruptedException e) {
                            e.printStackTrace();
                    }
                }).start();

            }
            // Every returned id is checked against the three labels, and any other id is ignored.
            // requireNonNull throws if a key maps to null.
            public void onSkuDetails(Map<String, SkuInfo> skuDetails) {
                for (String key : skuDetails.keySet()) {
                    if (key.equals("one_month")) {
                        // The string resource is concatenated into the MessageFormat pattern, so
                        // any apostrophe or brace in it is read as pattern syntax. With price
                        // "$2.99" the result is "$2.99 / 1 " followed by the month text.
                        priceMonthText.setText(MessageFormat.format("{0} / 1 " + getString(R.string.month), Objects.requireNonNull(skuDetails.get(key)).price));
                    }
                    if (key.equals("12_months")) {
                        priceTwelveText.setText(MessageFormat.format("{0} / 12 " + getString(R.string.months), Objects.requireNonNull(skuDetails.get(key)).price));

                    }

                    if (key.equals("six_months")) {
                        priceSixText.setText(MessageFormat.format("{0} / 6 " + getString(R.string.months), Objects.requireNonNull(skuDetails.get(key)).price));
                    }

                }
            }

            @Override
            public void onBillingUnavailable() {

            }

        };
        billingManager.getConnector().listeners.add(billingCallback);
        // The third card is hidden on every creation.
        CardView hiddenItem = findViewById(R.id.card3);
        hiddenItem.setVisibility(View.GONE);
    }

}

/*
 * Boost screen with Ultra and Cooler toggle rows whose states come from the default
 * SharedPreferences keys "Ultra" and "Cooler". watchAdForBoost gates a boost behind a rewarded ad:
 * it shows resultRow, arms an 8-second timeout, then loads and shows the ad, and
 * RewardedAdCallback later navigates or hides the row. With FilterFlags.vipActive set, the ad is
 * skipped entirely. done blocks back navigation while a boost is pending. canShowAd, rewardedAd,
 * rewardGranted and timeoutHandler are shared with the ad callbacks, and IronSource is told of
 * pause and resume.
 */
package com.quameza.gameboostermega;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.suke.widget.SwitchButton;

import app.ui.BaseBoostActivity;
import app.ui.CoolerToggleClickListener;
import app.ui.DeferredActionRunnable;
import app.ui.FilterFlags;
import app.ui.MultiCallbackRelay;
import app.ui.MultiClickListener;

public class UltraBoost extends BaseBoostActivity {

    /**
     * Holds the loaded ad; the load, show, dismissal and failure callbacks, as well as onDestroy,
     * set it back to null.
     */
    public RewardedAd rewardedAd;
    /**
     * Read by RewardedAdCallback on dismissal to choose between navigating and hiding the progress
     * row.
     */
    public boolean rewardGranted;
    public boolean canShowAd = true;
    /**
     * Posted 8000 ms after a load starts and removed on load success or failure, so it only runs
     * when neither callback arrives in time.
     */
    public final DeferredActionRunnable timeoutRunnable = new DeferredActionRunnable(1, this);

    /**
     * mode is stored even when the call returns early. canShowAd keeps only one request in flight.
     * It is set again on load failure, show failure, dismissal, or the vipActive path.
     */
    public final void watchAdForBoost(int mode) {
        this.mode = mode;
        if (!this.canShowAd) {
            return;
        }

        resultRow.setVisibility(View.VISIBLE);
        // bringToFront keeps the progress row drawn above its sibling views while the boost waits.
        resultRow.bringToFront();

        this.canShowAd = false;
        // With done false, onBackPressed shows the config_wait toast instead of leaving.
        this.done = false;
        // When vipActive is set, no ad is requested and navigation follows directly after
        // shortDelay.
        if (FilterFlags.vipActive) {
            canShowAd = true;
            navigateAfterDelay(shortDelay);
        }
        if (!FilterFlags.vipActive) {
            // A new Handler is made on each request, and both load callbacks remove the runnable
            // from this same handler.
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(this.timeoutRunnable, 8000L);
            AdRequest mAdRequest = new AdRequest.Builder().build();

            RewardedAd.load(this,
                    getResources().getString(R.string.rewardedVideoID) , mAdRequest, new RewardedAdLoadCallback() {
                        @Override
                        public final void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load clears the timeout, falls back to loadInterstitial,
                            // and then reopens canShowAd; done stays false.
                            Log.d(className, loadAdError.getMessage());
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                            rewardedAd = null;
                            done = false;
                            loadInterstitial();
                            canShowAd = true;
                        }

                        @Override
                        public final void onAdLoaded(RewardedAd rewardedAd) {
                            // The callback parameter shadows the field, so the field is qualified
                            // with UltraBoost.this.
                            UltraBoost.this.rewardedAd = rewardedAd;
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                            if (UltraBoost.this.rewardedAd != null) {
                                UltraBoost.this.rewardedAd.show(UltraBoost.this, new MultiCallbackRelay(UltraBoost.this));
                            }
                            UltraBoost.this.rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(UltraBoost.this));

                            Log.d(className, "Ad was loaded.");
                        }
                    });
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while finishing. Otherwise it leaves only when done is true, which
        // onCreate sets, and shows the config_wait toast while a boost is pending.
        if (!this.isFinishing()) {
            if (this.done) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, R.string.config_wait, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.rewardedAd != null) {
            this.rewardedAd = null;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ultra_boost);
        LinearLayout llWatchEach = findViewById(R.id.ll_watch_each);

        if (FilterFlags.vipActive){
             // INVISIBLE hides the watch row for VIP users while still keeping its space in the
             // layout.
             llWatchEach.setVisibility(View.INVISIBLE);
        }

        screenName = "Ultra Boost";
        adUnitId = getResources().getString(R.string.interstitialAd_Id4);

        // done starts true, so back works before any boost is requested.
        this.done = true;
        this.resultRow = this.findViewById(R.id.progress_rl);
        this.resultRow.setVisibility(View.INVISIBLE);


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0, so the switch stays unchecked; any value other than 0 or 1
        // leaves the switch in its layout state.
        this.ultraState = sharedPreferences.getInt("Ultra", 0);
        this.ultraSwitch = (SwitchButton) this.findViewById(R.id.switch_ultra);
        // The switches are disabled, so state changes only through the row click listeners set
        // below.
        this.ultraSwitch.setEnabled(false);
        this.ultraRow = this.findViewById(R.id.switchLy_ultra);

        this.coolerState = sharedPreferences.getInt("Cooler", 0);
        this.coolerSwitch =  this.findViewById(R.id.switch_cooler);
        this.coolerSwitch.setEnabled(false);
        this.coolerRow =  this.findViewById(R.id.switchLy_cooler);

        ultraRow.setOnClickListener(new MultiClickListener(1, this));

        coolerRow.setOnClickListener(new CoolerToggleClickListener(this));

        if (this.ultraState == 0) {
            this.ultraSwitch.setChecked(false);
        }
        if (this.ultraState == 1) {
            // Enabling around setChecked and disabling it again leaves the switch checked but
            // still not toggleable by the user.
            this.ultraSwitch.setEnabled(true);
            this.ultraSwitch.setChecked(true);
            this.done = true;
            this.ultraSwitch.setEnabled(false);
        }
        if (this.coolerState == 0) {
            this.coolerSwitch.setChecked(false);
        }
        if (this.coolerState == 1) {
            this.coolerSwitch.setEnabled(true);
            this.coolerSwitch.setChecked(true);
            this.done = true;
            this.coolerSwitch.setEnabled(false);
        }

    }
    @Override
    public final boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // IronSource is paused and resumed together with this activity.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

}

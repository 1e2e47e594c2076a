/*
 * Resets the UltraBoost ad state: it drops the current rewarded ad, clears resultShown, starts
 * loading an ad again, sets adFailed and shows a long "Failed" toast.
 */
package app.ui;

import android.widget.Toast;

import com.quameza.gameboostermega.UltraBoost;

public final class UltraBoostFailureRunnable implements Runnable {
    public final UltraBoost ultraBoost;

    public UltraBoostFailureRunnable(UltraBoost ultraBoost) {
        this.ultraBoost = ultraBoost;
    }

    @Override
    public final void run() {
        UltraBoost ultraBoost = this.ultraBoost;
        ultraBoost.rewardedAd = null;
        ultraBoost.resultShown = false;
        ultraBoost.loadAdThenStart();
        ultraBoost.adFailed = true;
        Toast.makeText(ultraBoost, "Failed", 1).show();
    }
}

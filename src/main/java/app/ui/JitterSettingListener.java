/*
 * Serves two roles depending on the target. As a spinner listener it saves the selected position
 * under "jitter" in the preferences. As a RewardListener it logs the reward and sets rewardEarned
 * on the UltraBoost screen.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.Log;

import com.quameza.gameboostermega.BoostSettings;
import com.quameza.gameboostermega.UltraBoost;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ads.RewardListener;
import reward.EarnedReward;

public final class JitterSettingListener implements MaterialSpinner.OnItemSelectedListener, RewardListener {
    /**
     * The constructor takes any BoostActivity, but each callback casts it to BoostSettings or
     * UltraBoost, so the target must be that subtype for the callback used.
     */
    public final Object target;

    public JitterSettingListener(BoostActivity boostActivity) {
        this.target = boostActivity;
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object obj) {
        BoostActivity boostSettings = (BoostSettings) this.target;
        SharedPreferences.Editor edit = boostSettings.prefs.edit();
        edit.putInt("jitter", position);
        edit.apply();
    }

    @Override
    public void onRewardEarned(EarnedReward reward) {
        UltraBoost ultraBoost = (UltraBoost) this.target;
        Log.d(ultraBoost.TAG, "The user earned the reward.");
        ultraBoost.rewardEarned = true;
    }
}

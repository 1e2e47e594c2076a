/*
 * Kind 0 ends a result screen: it shows the completed text, calls showResult, then saves the
 * activity's resolution, fps and graphics values as floats under resValue, fpsValue and grpValue.
 * Kind 1 drops UltraBoost's rewarded ad, clears done, calls loadInterstitial, sets canShowAd and
 * shows a "Failed" toast. Any other kind does nothing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.quameza.gameboostermega.R;
import com.quameza.gameboostermega.UltraBoost;

// Delayed tasks for several screens, selected by kind
public final class DeferredActionRunnable implements Runnable {
    /**
     * kind 0 needs BaseBoostActivity, 1 UltraBoost. A mismatched pair
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * The target is typed as Object so one class can serve both activity types; the cast happens
     * in run.
     */
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseBoostActivity base = (BaseBoostActivity) target;
                base.statusText.setText("");
                base.statusText.setText(R.string.completed);
                // showResult runs before the values are saved, and it sets done and clears busy on
                // the activity.
                base.showResult();
                final float resVal = base.resolutionValue;
                // Three separate editors are applied one after another; each writes a different
                // key in the same default preferences.
                SharedPreferences.Editor resEditor = base.prefs.edit();
                resEditor.putFloat("resValue", resVal);
                resEditor.apply();
                final float fpsVal = base.fpsValue;
                SharedPreferences.Editor fpsEditor = base.prefs.edit();
                fpsEditor.putFloat("fpsValue", fpsVal);
                fpsEditor.apply();
                final float gfxVal = base.graphicsValue;
                SharedPreferences.Editor gfxEditor = base.prefs.edit();
                gfxEditor.putFloat("grpValue", gfxVal);
                gfxEditor.apply();
                break;
            case 1:
                UltraBoost ultra = (UltraBoost) target;
                ultra.rewardedAd = null;
                ultra.done = false;
                ultra.loadInterstitial();
                ultra.canShowAd = true;
                Toast.makeText(ultra, "Failed", Toast.LENGTH_LONG).show();
                break;
        }
    }
}

package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.Booster;
import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.UltraBoost;

// Click handlers for several screens, selected by kind
public final class MultiClickListener implements View.OnClickListener {
    /**
     * kind picks the branch and fixes the type of target: 0 needs MainActivity, 1 UltraBoost. A
     * mismatched pair throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity home = (MainActivity) target;
                // Cleared before Booster starts. BoostResultRunnable sets it back to true once
                // results are scheduled.
                MainActivity.boostCompleted = false;
                Intent intent = new Intent(home.getApplicationContext(), Booster.class);
                home.startActivity(intent);
                break;

            case 1:
                UltraBoost ultraBoost = (UltraBoost) target;
                // if turned off load ad and turn on
                if (!ultraBoost.ultraSwitch.isChecked()) {
                    ultraBoost.watchAdForBoost(0);
                } else {
                    // The switch is enabled only long enough to turn it off, then disabled again.
                    // The stored "Ultra" value and ultraState are set to 0 with it.
                    ultraBoost.ultraSwitch.setEnabled(true);
                    ultraBoost.ultraSwitch.setChecked(false);

                    SharedPreferences.Editor editor = ultraBoost.prefs.edit();
                    editor.putInt("Ultra", 0);
                    editor.apply();
                    ultraBoost.ultraState = 0;
                    ultraBoost.ultraSwitch.setEnabled(false);

                }

                break;
        }
    }
}

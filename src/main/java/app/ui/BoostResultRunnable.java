/*
 * Shows the outcome of a memory clean as a staggered sequence. It compares the memory figure at
 * index 1 of BoosterUtils.getMemoryMb with the value recorded before cleaning. It then fills four
 * step labels one second apart through StepTextRunnable while animating the matching step icons.
 * After the activity's longDelay, ServiceStartRunnable shows the result and starts the
 * notification service.
 */
package app.ui;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.overlay.BoosterUtils;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.R;

public final class BoostResultRunnable implements Runnable {
    public final BaseBoostActivity activity;
    public final int memBefore;

    public BoostResultRunnable(BaseBoostActivity activity, int memBefore) {
        this.activity = activity;
        this.memBefore = memBefore;
    }

    @Override
    public final void run() {
        BaseBoostActivity base = activity;
        // The freed amount is the rise in that figure since cleaning. For example, 1200 before and
        // 1350 now gives 150, while a drop from 1350 to 1300 gives -50, which is clamped to 0.
        int freed = (int) BoosterUtils.getMemoryMb(base)[1] - memBefore;
        if (freed < 0)
            freed = 0;
        // Only the first step text carries the amount, as "( 150" followed by the freed_ram_amount
        // string and " )".
        String[] stepTexts = {base.getString(R.string.boost_rs1) + "( " + freed + base.getString(R.string.freed_ram_amount) + " )",
                base.getString(R.string.boost_rs2), base.getString(R.string.boost_rs3),
                base.getString(R.string.boost_rs4)};
        base.statusText.setText("");

        // There are exactly four steps, so stepIcons and stepLabels must each hold at least four
        // entries. Step i is posted at i*1000 ms, giving 0, 1000, 2000 and 3000.
        for (int i = 0; i < 4; i++) {
            Handler handler = new Handler();
            StepTextRunnable stepText = new StepTextRunnable(base, i, stepTexts);
            handler.postDelayed(stepText, i * 1000);
            // From API 21 the platform AnimatedVectorDrawable is animated, and below that
            // AnimatedVectorDrawableCompat.
            // An icon whose drawable matches neither gets only its text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable d = base.stepIcons[i].getDrawable();
                if (d instanceof AnimatedVectorDrawable) {
                    final int index = i;
                    final AnimatedVectorDrawable iconAnim = (AnimatedVectorDrawable) d;
                    handler.postDelayed(new StepIconAnimRunnable(base, index, iconAnim), i * 1000);
                }
            } else {
                Drawable d = base.stepIcons[i].getDrawable();
                if (d instanceof AnimatedVectorDrawableCompat) {
                    final int index = i;
                    final AnimatedVectorDrawableCompat iconAnim = (AnimatedVectorDrawableCompat) d;
                    handler.postDelayed(new StepIconCompatAnimRunnable(base, index, iconAnim), i * 1000);
                }
            }
        }
        // With longDelay at 4500 from BaseBoostActivity.onCreate, the result comes 1500 ms after
        // the last step at 3000.
        new Handler().postDelayed(new ServiceStartRunnable(base), base.longDelay);
        // The flag is set at once, before any of the delayed steps or the result have run.
        MainActivity.boostCompleted = true;
    }
}

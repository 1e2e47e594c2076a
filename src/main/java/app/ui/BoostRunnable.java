/*
 * Builds the four result lines for the "Booster" type and shows one per second, at 0, 1000, 2000
 * and 3000 ms. The first line reports the current RAM reading minus the one taken before memory
 * was freed. StartNotificationRunnable finishes the screen at longDelay, 4500 ms, after the last
 * line.
 */
package app.ui;

import android.os.Handler;

import app.util.MemoryUtils;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.R;

public final class BoostRunnable implements Runnable {
    public final BoostActivity parent;
    public final int free;

    public BoostRunnable(BoostActivity parent, int free) {
        this.parent = parent;
        this.free = free;
    }

    @Override
    public void run() {
        String logs[] = new String[4];
        BoostActivity activity = parent;
        int ramBefore = free;
        int freed = (int) MemoryUtils.getRamInfo(activity)[1] - ramBefore;
        // A later reading lower than the earlier one would give a negative amount, so it is shown
        // as 0.
        if (freed < 0) freed = 0;
        logs[0] = "● " + activity.getString(R.string.boost_rs1) + "( " + freed + activity.getString(R.string.freed_ram_amount) + " ) ✓";
        logs[1] = "● " + activity.getString(R.string.boost_rs2) + " ✓";
        logs[2] = "● " + activity.getString(R.string.boost_rs3) + " ✓";
        logs[3] = "● " + activity.getString(R.string.boost_rs4) + " ✓";


        activity.logView.setText("");
        for (int i = 0; i < 4; i++) {
            Handler handler = new Handler();
            handler.postDelayed(new AppendLineRunnable(activity, logs, i), i * 1000);
        }
        Handler handler = new Handler();
        handler.postDelayed(new StartNotificationRunnable(activity), activity.longDelay);
        // Set at once, before any line appears.
        MainActivity.boosted = true;
    }
}

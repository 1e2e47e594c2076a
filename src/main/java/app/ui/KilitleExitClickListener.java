/*
 * Finishes the Kilitle activity and then ends the whole process with exit status 1, so no other
 * part of the app keeps running.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.Kilitle;

public final class KilitleExitClickListener implements View.OnClickListener {
    public final Kilitle activity;

    public KilitleExitClickListener(Kilitle activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        System.exit(1);
    }
}

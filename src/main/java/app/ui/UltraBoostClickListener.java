/*
 * On click, opens the UltraBoost screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.UltraBoost;

public final class UltraBoostClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public UltraBoostClickListener(MainActivity activity){ this.activity = activity; }
    @Override
    public final void onClick(View v) {
        // The intent is started from the activity, so no new-task flag is needed. The application
        // context only names the component.
        activity.startActivity(new Intent(activity.getApplicationContext(), UltraBoost.class));
    }
}

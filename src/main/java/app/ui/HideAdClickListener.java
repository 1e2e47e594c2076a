/*
 * On click, saves "hide_ad_ll1" as true and hides the ad layout.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;

public final class HideAdClickListener implements View.OnClickListener {
    public final KeyEvent.Callback host;
    public HideAdClickListener(KeyEvent.Callback host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        // host must be a MainActivity, or the cast throws.
        MainActivity activity = (MainActivity)host;
        activity.savePrefBoolean("hide_ad_ll1", true);
        // GONE also removes the layout's space, so nearby views take up that room.
        activity.adLayout.setVisibility(View.GONE);
    }
}

/*
 * On click, stores "hide_ad_ll1" as true and then hides the activity's ad layout, so the choice is
 * kept beyond this view.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;

public final class HideAdListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("hide_ad_ll1", true);
        editor.apply();
        activity.adLayout.setVisibility(View.GONE);
    }
}

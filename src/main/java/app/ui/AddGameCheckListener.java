/*
 * Handles the games-only toggle in AddGame by setting the shared AppInfo.gamesOnly filter, saving
 * the choice as "onlyGames", switching the search hint between game and app wording, and then
 * rebuilding the list.
 */
package app.ui;

import android.widget.CompoundButton;

import com.quameza.gameboostermega.AddGame;
import com.quameza.gameboostermega.R;

public final class AddGameCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddGame activity;

    public AddGameCheckListener(AddGame activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppInfo.gamesOnly = isChecked;
        activity.savePrefBoolean("onlyGames", isChecked);
        activity.searchBox.setHint(activity.getString(isChecked ? R.string.search_game : R.string.search_app));
        activity.refreshList();
    }
}

/*
 * Handles the games-only checkbox. It sets the shared AppInfo.gamesOnly flag, saves it as
 * onlyGames in preferences, switches the search hint between the game and app texts and rebuilds
 * the AddGame list.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.quameza.gameboostermega.AddGame;
import com.quameza.gameboostermega.R;

public final class OnlyGamesCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddGame addGame;

    public OnlyGamesCheckListener(AddGame addGame) {
        this.addGame = addGame;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppInfo.gamesOnly = isChecked;
        SharedPreferences.Editor edit = addGame.prefs.edit();
        edit.putBoolean("onlyGames", isChecked);
        edit.apply();
        addGame.searchBox.setHint(addGame.getString(isChecked ? R.string.search_game : R.string.search_app));
        addGame.refreshList();
    }
}

package common.base.app;

import com.quameza.gameboostermega.GameList;
import com.quameza.gameboostermega.MainActivity;

import app.ui.AppGridAdapter;

/**
 * Fills GameList's grid with the chosen games, the same apps as the home screen's grid.
 */
public final class LoadGamesRunnable implements Runnable {
    public final GameList gameList;

    public LoadGamesRunnable(GameList gameList) {
        this.gameList = gameList;
    }

    @Override
    public final void run() {
        gameList.gridView.setAdapter(new AppGridAdapter(gameList, MainActivity.chosenApps(gameList)));
    }
}

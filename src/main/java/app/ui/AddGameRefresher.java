/*
 * Runnable that calls refreshList on the AddGame it was built with, each time it runs.
 */
package app.ui;

import com.quameza.gameboostermega.AddGame;

public final class AddGameRefresher implements Runnable {
    public final AddGame addGame;

    public AddGameRefresher(AddGame addGame) {
        this.addGame = addGame;
    }

    @Override
    public final void run() {
        addGame.refreshList();
    }
}

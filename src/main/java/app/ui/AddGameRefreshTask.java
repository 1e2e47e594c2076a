/*
 * A Runnable that rebuilds the AddGame list when run, so the refresh can be posted to a handler or
 * thread.
 */
package app.ui;

import com.quameza.gameboostermega.AddGame;

public final class AddGameRefreshTask implements Runnable {
    public final AddGame activity;

    public AddGameRefreshTask(AddGame activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshList();
    }
}

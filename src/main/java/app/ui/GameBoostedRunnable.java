package app.ui;

import android.view.View;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.R;

/**
 * Finishes a "Game Booster" run: shows the boosted message and the final state, reveals the action
 * button and sets the global boosted flag.
 */
public final class GameBoostedRunnable implements Runnable {
    public final BoostActivity activity;

    public GameBoostedRunnable(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clears the text first so the string resource fully replaces the earlier log.
        activity.logView.setText("");
        activity.logView.setText(R.string.game_boosted);
        activity.showFinalState();
        activity.actionButton.setVisibility(View.VISIBLE);
        MainActivity.boosted = true;
    }
}

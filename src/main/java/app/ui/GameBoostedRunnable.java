/*
 * Finishes the "Game Booster" flow: shows the boosted text, calls showResult, reveals the action
 * button and sets the static MainActivity.boostCompleted, which outlives this screen.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.R;

public final class GameBoostedRunnable implements Runnable {
    public final BaseBoostActivity activity;

    public GameBoostedRunnable(BaseBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusText.setText("");
        activity.statusText.setText(R.string.game_boosted);
        activity.showResult();
        activity.actionButton.setVisibility(View.VISIBLE);
        MainActivity.boostCompleted = true;
    }
}

/*
 * Opens the AddGame screen on click, building the intent from the application context and starting
 * it from the activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.AddGame;
import com.quameza.gameboostermega.MainActivity;

public final class OpenAddGameListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenAddGameListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), AddGame.class));
    }
}

/*
 * Empties AddGame's search box and then calls refreshList, so the list is rebuilt only after the
 * text is gone.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.AddGame;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final AddGame activity;

    public ClearSearchClickListener(AddGame activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchBox.setText("");
        activity.refreshList();
    }
}

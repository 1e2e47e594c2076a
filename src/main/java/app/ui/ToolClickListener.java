/*
 * Click handler whose action depends on index: 0 clears the AddGame search box and rebuilds its
 * list, and any other value starts the GFXTool activity from MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.AddGame;
import com.quameza.gameboostermega.GFXTool;
import com.quameza.gameboostermega.MainActivity;

public final class ToolClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be an AddGame when index is 0 and a MainActivity otherwise, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;

    public ToolClickListener(BaseBoostActivity boostActivity, int index) {
        this.index = index;
        this.target = boostActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AddGame addGame = (AddGame) this.target;
                addGame.searchBox.setText("");
                addGame.refreshList();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), GFXTool.class));
                return;
        }
    }
}

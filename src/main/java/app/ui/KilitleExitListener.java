/*
 * Click handler that finishes the Kilitle activity and then ends the process with exit status 1.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.Kilitle;

public final class KilitleExitListener implements View.OnClickListener {
    public final Kilitle owner;

    public KilitleExitListener(Kilitle kilitle) {
        this.owner = kilitle;
    }

    @Override
    public final void onClick(View view) {
        owner.finish();
        System.exit(1);
    }
}

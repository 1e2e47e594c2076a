/*
 * Click handler that finishes the Izinler activity and then ends the whole process with exit
 * status 1.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.Izinler;

public final class ExitClickListener implements View.OnClickListener {
    public final Izinler owner;

    public ExitClickListener(Izinler izinler) {
        this.owner = izinler;
    }

    @Override
    public final void onClick(View view) {
        owner.finish();
        System.exit(1);
    }
}

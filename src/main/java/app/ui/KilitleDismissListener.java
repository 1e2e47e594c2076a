/*
 * Closes the given AlertDialog when the view this listener is attached to is clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quameza.gameboostermega.Kilitle;

public final class KilitleDismissListener implements View.OnClickListener {
    public final Kilitle kilitle;
    public final AlertDialog dialog;

    public KilitleDismissListener(Kilitle kilitle, AlertDialog dialog) {
        this.kilitle = kilitle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

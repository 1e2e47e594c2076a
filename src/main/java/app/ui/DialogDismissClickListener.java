/*
 * Closes the AlertDialog it was built with when its view is clicked, and also keeps a reference to
 * the owning Kilitle activity.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quameza.gameboostermega.Kilitle;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Kilitle activity;

    public DialogDismissClickListener(Kilitle activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

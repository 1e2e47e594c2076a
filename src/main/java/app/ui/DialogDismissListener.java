/*
 * Click handler that dismisses the AlertDialog it was built with, without finishing the Izinler
 * activity.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.Izinler;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final Izinler owner;
    public final AlertDialog dialog;

    public DialogDismissListener(Izinler izinler, AlertDialog appDialog) {
        this.owner = izinler;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

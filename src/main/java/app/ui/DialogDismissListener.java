package app.ui;

import android.view.View;

import com.quameza.gameboostermega.Izinler;

import dialogs.AppDialog;
import dialogs.BaseDialog;

/**
 * Dismisses the dialog it was built with; the owner is kept but never used.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Izinler owner;
    public final AppDialog dialog;

    public DialogDismissListener(Izinler izinler, AppDialog appDialog) {
        this.owner = izinler;
        this.dialog = appDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialog baseDialog = this.dialog;
        baseDialog.dismiss();
    }
}

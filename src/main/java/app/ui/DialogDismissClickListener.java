package app.ui;

import android.view.View;

import com.quameza.gameboostermega.Kilitle;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;
    public final Kilitle activity;

    public DialogDismissClickListener(Kilitle activity, androidx.appcompat.app.b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int ignored = Kilitle.NONE;
        activity.getClass();
        // Only dismisses the dialog. The activity stays open.
        dialog.dismiss();
    }
}

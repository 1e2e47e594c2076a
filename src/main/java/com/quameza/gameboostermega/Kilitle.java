package com.quameza.gameboostermega;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import f.AppCompatActivity;

import app.ui.ButtonClickListener;
import app.ui.KilitleExitClickListener;
import app.ui.DialogDismissClickListener;

public class Kilitle extends AppCompatActivity {

    /**
     * Assigned in a static block, so it is not a compile-time constant and is not inlined into
     * callers.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens a confirm dialog.
        AlertDialog.Builder exitAd = new AlertDialog.Builder(this);
        AlertController.AlertParams alertParams = exitAd.a;
        alertParams.d = "Exiting";
        alertParams.f = "Want to exit";
        Context context = alertParams.a;
        alertParams.g = context.getText(R.string.yes);
        alertParams.h = null;
        alertParams.i = context.getText(R.string.no);
        alertParams.j = null;
        AlertDialog dialog = exitAd.a();
        dialog.show();

        //if set to false, the back key and touches outside of dialog don't close the alert
        dialog.setCancelable(false);

        AlertController param = dialog.e;

        // The listeners are set after show(), since the dialog's views are built only when it is
        // shown.
        param.h.setOnClickListener(new KilitleExitClickListener(this));
        param.l.setOnClickListener(new DialogDismissClickListener(this, dialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kilitle);

        Button button = findViewById(R.id.button12);

        button.setOnClickListener(new ButtonClickListener(this, NONE));
    }
}

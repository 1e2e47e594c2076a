/*
 * An activity with a single button and an exit confirmation on back. The button click goes to
 * ButtonClickListener with the constant NONE. A back press opens a non-cancelable dialog: yes is
 * handled by KilitleExitClickListener, and no by a listener that receives the dialog so it can
 * close it.
 */
package com.quameza.gameboostermega;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.ButtonClickListener;
import app.ui.KilitleExitClickListener;
import app.ui.DialogDismissClickListener;

public class Kilitle extends AppCompatActivity {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exiting");
        builder.setMessage("Want to exit");
        // Null listeners are replaced below after show(), because getButton returns null until the
        // dialog is shown.
        builder.setPositiveButton(R.string.yes, null);
        builder.setNegativeButton(R.string.no, null);
        AlertDialog dialog = builder.create();
        dialog.show();

        //if set to false, the back key and touches outside of dialog don't close the alert
        dialog.setCancelable(false);

        // A custom click listener stops the dialog from closing on its own, which is why the
        // dismiss listener is given the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new KilitleExitClickListener(this));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissClickListener(this, dialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kilitle);

        Button button = findViewById(R.id.button12);

        button.setOnClickListener(new ButtonClickListener(this, NONE));
    }
}

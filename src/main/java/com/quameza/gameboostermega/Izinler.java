package com.quameza.gameboostermega;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

import app.ui.DialogDismissListener;
import app.ui.ExitClickListener;

import f.f_2;
import f.i_2;

/**
 * Permission gate that moves on to SplashScreen once write-storage access is granted.
 */
public class Izinler extends i_2 {

    /**
     * Opens this package's system app-details page, where permissions can be granted by hand after
     * a denial.
     */
    public void ayarlar(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        startActivity(intent);
    }
    public final static int initialCode = 0;
    /**
     * Asks again for both storage permissions, each as its own request with code 1.
     */
    public void iziniste2(View view) {


        b0.a_2.c(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        b0.a_2.c(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

    }

    @Override
    public void onBackPressed() {
        // Builds the exit confirmation by hand.
        int themeResId = f_2.d(this, 0);
        Context mContext = new ContextThemeWrapper(this, f_2.d(this, themeResId));
        AlertController.b_2 builder = new AlertController.b_2(mContext);

        builder.d = mContext.getText(R.string.exiting);
        builder.f = mContext.getText(R.string.wantto_leave);
        builder.g = mContext.getText(R.string.yes);
        builder.h = null;
        builder.i = mContext.getText(R.string.no);
        builder.j = null;
        f_2 dialog = new f_2(mContext, themeResId);
        builder.a(dialog.t);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = builder.k;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        dialog.show();
        // Turning cancel off after show() stops back presses and outside taps from closing the
        // dialog, so only Yes or No closes it.
        dialog.setCancelable(false);

        // The button listeners are attached after show(), replacing the null ones set on the
        // builder.
        Button exitButton = dialog.c(DialogInterface.BUTTON_POSITIVE);
        exitButton.setOnClickListener(new ExitClickListener(this));

        Button cancelButton = dialog.c(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.izinler);
        // If write access is already granted, this screen is skipped; the return keeps the
        // permission prompts below from running.
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getApplicationContext(), SplashScreen.class));
            finish();
	        return;
        }

        b0.a_2.c(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        b0.a_2.c(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on resume so that granting access in system settings moves straight on.
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getApplicationContext(), SplashScreen.class));
            finish();
	        return;
        }

    }
}

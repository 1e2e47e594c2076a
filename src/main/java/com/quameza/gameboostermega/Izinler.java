/*
 * Holds the user on a storage-permission screen until write access to external storage is granted,
 * then opens SplashScreen and finishes itself. onCreate and onResume both check that grant;
 * onResume also catches a grant made on the system settings page that ayarlar opens. Without the
 * grant, onCreate asks for write and then read storage access with request code 1, and iziniste2
 * asks again on a button press. Back presses show a confirmation dialog instead of leaving.
 */
package com.quameza.gameboostermega;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.ui.DialogDismissListener;
import app.ui.ExitClickListener;

public class Izinler extends AppCompatActivity {

    /**
     * The package URI built from this app's own name makes the settings app open this app's
     * details page, where storage access can be granted by hand.
     */
    public void ayarlar(View view) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        startActivity(intent);
    }
    public final static int initialCode = 0;
    /**
     * Asks again for write and then read storage access, using the same request code 1 as
     * onCreate.
     */
    public void iziniste2(View view) {


        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.exiting);
        builder.setMessage(R.string.wantto_leave);
        builder.setPositiveButton(R.string.yes, null);
        builder.setNegativeButton(R.string.no, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);

        // The dialog's buttons exist only after show(), so they are fetched here; a listener set
        // directly on a button replaces the default click handling that would otherwise dismiss
        // the dialog.
        Button exitButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        exitButton.setOnClickListener(new ExitClickListener(this));

        Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.izinler);
        // If access is already granted, it goes straight to SplashScreen; the return keeps the
        // permission requests below from running after finish().
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getApplicationContext(), SplashScreen.class));
            finish();
	        return;
        }

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the settings page with access now granted moves on to SplashScreen.
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getApplicationContext(), SplashScreen.class));
            finish();
	        return;
        }

    }
}

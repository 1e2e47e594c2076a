/*
 * Shows a thank-you layout, then closes itself from a background thread after ten seconds, or
 * sooner if that sleeping thread is interrupted; the sleep never blocks the UI thread.
 */
package com.quameza.gameboostermega;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ThankYouVIP extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.thankyouvip);
        new Thread(() -> {
                try {
                    Thread.sleep(10000);
                    finish();
                } catch (InterruptedException e) {
                    finish();
                }
        }).start();
    }

}

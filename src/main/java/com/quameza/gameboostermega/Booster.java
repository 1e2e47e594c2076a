/*
 * Shows the general boost progress screen: four process rows with hidden icons, a status text, a
 * progress bar and a hidden completion icon. It loads an interstitial using the first ad unit id.
 * Back is refused with a toast until the inherited done flag is true, and resume and pause are
 * forwarded to IronSource.
 */
package com.quameza.gameboostermega;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import app.ui.BaseBoostActivity;

public class Booster extends BaseBoostActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster);
        labelOne = findViewById(R.id.tvProcess1);
        labelTwo = findViewById(R.id.tvProcess2);
        labelThree = findViewById(R.id.tvProcess3);
        labelFour = findViewById(R.id.tvProcess4);
        iconOne = findViewById(R.id.ivProcess1);
        iconTwo = findViewById(R.id.ivProcess2);
        iconThree = findViewById(R.id.ivProcess3);
        // The fourth icon is kept only as a local here, so it is reached through stepIcons.
        ImageView iconFour = findViewById(R.id.ivProcess4);
        // The icon and label arrays use the same order, so index i in both refers to the same
        // process row.
        stepIcons = new ImageView[]{iconOne, iconTwo, iconThree, iconFour};
        stepLabels = new TextView[]{labelOne, labelTwo, labelThree, labelFour};
        // Hides all four icons, including the fourth one, which has no field here.
        for (ImageView icon : stepIcons)
            icon.setVisibility(View.INVISIBLE);
        resultView = findViewById(R.id.completed_iv);
        resultView.setVisibility(View.INVISIBLE);
        screenName = "Booster";
        statusText = findViewById(R.id.tvProcess);
        progressBar = findViewById(R.id.progressBar);
        adUnitId = getResources().getString(R.string.interstitialAd_Id1);
        this.loadInterstitial();

    }

    @Override
    public final void onBackPressed() {
        // Back is blocked with a toast until done becomes true.
        if (done)
            super.onBackPressed();
        else
            showToast(this.getResources().getString(R.string.boosting_wait));
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}

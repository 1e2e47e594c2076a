/*
 * Shows the result screen after GFX settings are applied. The three slider values arrive as
 * extras, with 2.0 used for any missing key. It binds the status text, progress bar and a hidden
 * completion image, then loads an interstitial ad. IronSource receives the pause and resume
 * lifecycle calls.
 */
package com.quameza.gameboostermega;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;

import app.ui.BaseBoostActivity;

public class GfxResult extends BaseBoostActivity {


    /**
     * Back is refused with a wait message until done is true.
     */
    @Override
    public void onBackPressed() {
        //Ýþlem tamamlandýysa event acmadan yönlendir
        if (done) super.onBackPressed();
        else {
            showToast(getResources().getString(R.string.config_wait));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gfx_result);

        screenName = "Gfx Result";

        Bundle bundle = getIntent().getExtras();
        // Without extras, the inherited fields keep whatever values they already had.
        if (bundle != null) {
            resolutionValue = bundle.getFloat("resValue", 2.0f);
            fpsValue = bundle.getFloat("fpsValue", 2.0f);
            graphicsValue = bundle.getFloat("grpValue", 2.0f);
        }

        //Progress ve yüzde text init
        statusText = (TextView) findViewById(R.id.tvProcess);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        resultView = (ImageView) findViewById(R.id.completed_iv);
        // INVISIBLE keeps the image's space in the layout, so showing it later does not shift
        // other views.
        resultView.setVisibility(View.INVISIBLE);

        // The ad unit id must be set before loadInterstitial runs.
        adUnitId = getResources().getString(R.string.interstitialAd_Id3);
        loadInterstitial();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The IronSource SDK expects these lifecycle calls from each activity that shows its ads.
        IronSource.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);

    }

}

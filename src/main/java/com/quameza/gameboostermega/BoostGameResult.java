/*
 * Shows the boost result screen for one game, filling its icon and name from the packageName and
 * appName extras. It also loads an interstitial using the second ad unit id. The completion icon
 * and launch button start hidden, and the inherited done flag decides whether back is allowed.
 * LaunchGame starts the game through its launch intent and closes the app's task stack, while
 * onResume and onPause are forwarded to IronSource.
 */
package com.quameza.gameboostermega;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import app.ui.BaseBoostActivity;

public class BoostGameResult extends BaseBoostActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "Game Booster";

        setContentView(R.layout.activity_boost_game_result);
        avatar = findViewById(R.id.appIcon);
        titleText = findViewById(R.id.appName);
        statusText = findViewById(R.id.tvProcess);
        progressBar = findViewById(R.id.progressBar);
        resultView = findViewById(R.id.completed_iv);
        resultView.setVisibility(View.INVISIBLE);
        actionButton = findViewById(R.id.launcher);
        actionButton.setVisibility(View.INVISIBLE);

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        if (null != extras) {
            // Missing keys fall back to "defaultKey" and "AppName". An unknown package throws
            // NameNotFoundException, leaving only the icon unset.
            appPackage = extras.getString("packageName", "defaultKey");
            appLabel = extras.getString("appName", "AppName");
            titleText.setText(appLabel);
            PackageManager pm = getPackageManager();
            try {
                Drawable d = pm.getApplicationIcon(appPackage);
                avatar.setImageDrawable(d);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        adUnitId = getResources().getString(R.string.interstitialAd_Id2);
        this.loadInterstitial();
    }

    public void LaunchGame(View view) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appPackage);
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
        // finishAffinity runs even when no launch intent exists, so the screen closes in either
        // case.
        finishAffinity();
    }

    @Override
    public final void onBackPressed() {
        // Back is refused with a toast until done becomes true.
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

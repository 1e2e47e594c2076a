/*
 * Tracks the foreground activity through application lifecycle callbacks and shows an app-open ad
 * when the process comes to the foreground. loadAd requests an ad unless a fresh one is already
 * held, and its callback stores the ad and the time it arrived. On ON_START, a held fresh ad is
 * shown over currentActivity with an AppOpenAdCallback attached. Otherwise a new load starts and
 * the remembered SplashScreen is told to continue after 4000 ms. Showing is skipped while the
 * static isShowingAd flag is true.
 */
package com.quameza.gameboostermega;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.AppOpenAdCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public SplashScreen splashScreen;
    public Activity currentActivity;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static boolean isShowingAd = false;

    /**
     * Set when an ad arrives and compared against the same clock in isAdAvailable.
     */
    public long loadTime = 0;

    /**
     * The application context that ads are loaded with.
     */
    public final Application myApplication;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
    }

    public final void loadAd(){
        // Keeps a held ad that is still within its age limit instead of replacing it.
        if (isAdAvailable()){
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(myApplication, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    // A loaded ad is only used for four hours.
    public final boolean isAdAvailable(){
        // 3600L * 4_000 is 14,400,000 in the clock's units: an ad stored with loadTime 0 passes at
        // 14,399,999 and fails at 14,400,000.
        return (appOpenAd != null)
                && (System.currentTimeMillis() - loadTime < 3600L * 4_000);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

        // The splash activity is kept in its own field so onStart can still reach it after another
        // activity becomes current.
        if (activity instanceof SplashScreen) {
            splashScreen = (SplashScreen) activity;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that was not current.
        currentActivity = null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new AppOpenAdCallback(AppOpenManager.this);

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {

            Log.d("AppOpenManager", "Can not show ad.");

            loadAd();

            // Null when the app comes up on another screen, as from a notification.
            if (splashScreen != null && !splashScreen.isFinishing())
                splashScreen.runAfterDelay(4000);
        }


        Log.d("AppOpenManager","onStart");
    }
}
